/* Part of the backend replacement (see BackendServer): a refused request, answered with its retcode and errmsg. */
package stubserver;

class ApiError extends RuntimeException {
    final String code;

    ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
