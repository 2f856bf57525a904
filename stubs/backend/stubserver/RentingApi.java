/* Part of the backend replacement (see BackendServer): renting (projects, room types, rooms, viewings, reservations, leases and rent, co-tenants, move-out, door locks, electricity, the home page). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.AccountApi.array;
import static stubserver.AccountApi.list;
import static stubserver.AccountApi.str;
import static stubserver.AccountApi.sussmsg;

/**
 * What this area keeps in store.catalog for the others:
 * "project", "model", "room": the seed's projects, room types and rooms (a room carries rooms_id, projects_id,
 * model_id, room_num and its project's and room type's titles); "industry": the industries by code;
 * "appointment": a booked viewing (mobile, house_id = room type id, reserve_date, in_date, inputtime, uname,
 * phone, industy, message and the room type's and manager's fields of AppointmentDetailsRes);
 * "reserve": a reservation in the fields of ReserveRecord (o_sn is its deposit order, mobile, lease_id, status "0"
 * unpaid, "1" paid, "2" refund asked; deposit_status and payd_time_long are the texts the app shows);
 * "lease": a lease in the fields of MyRentRes.RentRecord (mobile, the room's ids, contract_images, cotenants...);
 * "unlock": the door openings of each user.
 * Payments change a lease only once PayService has paid its order: sync(store) (leases(store, user)) applies the
 * paid orders first. Rent orders (o_type "2" first rent, "3" renewal) carry order_id (the lease id), the room's
 * fields, rent_pay_type, expire_start/expire_end of the period they pay and pay_ar (the items); electricity orders (o_type "5")
 * carry rooms_id, meter and kwh; deposit orders (o_type "1") reserve_id.
 */
class RentingApi {

    private static final int PAGE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private final Store store;
    private final JsonObject seed;
    /** The users (mobile) who passed the SMS step of setting a lock password. */
    private final Set<String> smsChecked = new HashSet<>();
    /** mobile:room of the users who gave the old lock password, to change it; and of a password unlock in progress. */
    private final Set<String> oldPasswordChecked = new HashSet<>();
    private final Set<String> passwordUnlocked = new HashSet<>();

    private RentingApi(Store store, JsonObject seed) {
        this.store = store;
        this.seed = seed;
    }

    static void register(BackendServer server) {
        RentingApi api = new RentingApi(server.store, Store.seed("renting.json"));
        api.load();
        api.projects(server);
        api.rent(server);
        api.lease(server);
        api.locks(server);
        api.electricity(server);
        api.homePage(server);
    }

    /** The user's leases, newest first, brought up to date with the orders paid since. */
    static List<JsonObject> leases(Store store, JsonObject user) {
        sync(store);
        List<JsonObject> leases = new ArrayList<>();
        for (JsonObject lease : store.catalog("lease").values()) {
            if (str(lease, "mobile").equals(str(user, "mobile"))) leases.add(0, lease);
        }
        return leases;
    }

    /** Applies the deposit and rent orders paid since the last look to their reservations and leases. */
    static void sync(Store store) {
        for (JsonObject lease : store.catalog("lease").values()) {
            if ("reserving".equals(str(lease, "state"))) {
                JsonObject order = store.orders.get(str(lease, "reserve_sn"));
                if (order != null && "1".equals(str(order, "status"))) {
                    lease.addProperty("state", "signing");
                    lease.addProperty("deposit", str(lease, "earnest"));
                    JsonObject reserve = store.catalog("reserve").get(str(lease, "reserve_id"));
                    if (reserve != null) {
                        reserve.addProperty("status", "1");
                        reserve.addProperty("deposit_status", "已支付");
                        reserve.addProperty("payd_time_long", str(order, "paid"));
                    }
                }
            }
            for (JsonElement sn : array(lease, "payments")) {
                JsonObject order = store.orders.get(sn.getAsString());
                if (order != null && "1".equals(str(order, "status")) && !order.has("applied")) apply(store, lease, order);
            }
            flags(lease);
        }
    }

    /** A paid rent order: the lease is paid to the end of its period; the first one signs it. */
    private static void apply(Store store, JsonObject lease, JsonObject order) {
        order.addProperty("applied", "1");
        lease.addProperty("paid_until", str(order, "expire_end"));
        if ("1".equals(str(lease, "is_first_rent"))) {
            lease.addProperty("is_first_rent", "0");
            lease.addProperty("state", "living");
            lease.addProperty("pay_type", str(order, "rent_pay_type"));
            lease.addProperty("deposit", str(order, "lease_deposit"));
            lease.addProperty("earnest", "0.00");
            lease.addProperty("create_way", "2");
            array(lease, "contract_images").add("contract/" + str(lease, "o_sn") + ".jpg");
            JsonObject user = store.userByPhone(str(lease, "mobile"));
            if (user != null) user.addProperty("is_occu", "1");
        }
    }

    /** The lease's status text and buttons (MyRentRes.RentRecord) from its state. */
    private static void flags(JsonObject lease) {
        String state = str(lease, "state");
        boolean living = "living".equals(state);
        boolean paidToEnd = !str(lease, "paid_until").isEmpty()
                && !day(str(lease, "paid_until")).isBefore(day(str(lease, "expire_datetime")));
        boolean depositHeld = dec(str(lease, "deposit")).signum() > 0 && !lease.has("return_earnest");
        String status;
        switch (state) {
            case "reserving":
                status = "待支付定金";
                break;
            case "signing":
                status = "待签约";
                break;
            case "living":
                status = "已入住";
                break;
            case "returning":
                status = "退租中";
                break;
            default:
                status = "退订中";
        }
        lease.addProperty("status", status);
        lease.addProperty("can_pay", String.valueOf("signing".equals(state) || (living && !paidToEnd)));
        lease.addProperty("can_refund_rent", String.valueOf(living));
        lease.addProperty("can_desposit", String.valueOf(depositHeld));
        lease.addProperty("showrentbutton", "signing".equals(state) || "returning".equals(state) ? "1" : "0");
        lease.addProperty("can_contract", String.valueOf(array(lease, "contract_images").size() > 0));
    }

    // ---- seed ----

    private void load() {
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("premise_imgs", str(p, "pic"));
            p.addProperty("premises_img", str(p, "pic"));
            store.catalog("project").put(str(p, "id"), p);
        }
        for (JsonElement e : seed.getAsJsonArray("models")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("projects_title", str(project(str(m, "projects_id")), "projects_title"));
            m.addProperty("imgurl", str(m, "pic"));
            m.addProperty("house_type_imgurl", str(m, "pic"));
            m.addProperty("price_range", str(m, "year_rental") + "-" + str(m, "monthly"));
            store.catalog("model").put(str(m, "id"), m);
        }
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject m = model(str(r, "model_id"));
            r.addProperty("rooms_id", str(r, "id"));
            r.addProperty("projects_id", str(m, "projects_id"));
            for (String f : new String[]{"projects_title", "house_number", "housetype_code", "area"}) r.addProperty(f, str(m, f));
            store.catalog("room").put(str(r, "id"), r);
        }
        for (JsonElement e : seed.getAsJsonArray("industries")) {
            store.catalog("industry").put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("leases")) seedLease(e.getAsJsonObject());
        sync(store);
    }

    /** A seed lease: started start_offset_months from this month, its first paid_periods periods paid. */
    private void seedLease(JsonObject l) {
        JsonObject user = store.userByPhone(str(l, "mobile"));
        if (user == null) return;
        LocalDate start = LocalDate.now().withDayOfMonth(1).plusMonths(l.get("start_offset_months").getAsInt());
        JsonObject lease = newLease(str(l, "id"), user, room(str(l, "rooms_id")), "signing", start);
        lease.addProperty("pay_type", str(l, "pay_type"));
        for (String f : new String[]{"emergency_contact_name", "emergency_contact_phone", "relationship", "deal_channel",
                "lock_password"}) {
            lease.addProperty(f, str(l, f));
        }
        setSales(lease, str(l, "sales_uid"));
        setTerm(lease, start, str(l, "order_type"));
        lease.add("cotenants", l.getAsJsonArray("cotenants").deepCopy());
        for (int i = 0; i < l.get("paid_periods").getAsInt(); i++) {
            JsonObject order = payment(user, lease, str(lease, "pay_type"), new ArrayList<>());
            order.addProperty("status", "1");
            order.addProperty("pay_type", "3");
            order.addProperty("paid", str(order, "expire_start") + " 10:00:00");
            apply(store, lease, order);
        }
        lease.add("contract_images", l.getAsJsonArray("contract_images").deepCopy());
        for (JsonElement e : l.getAsJsonArray("unlock_records")) {
            JsonObject r = e.getAsJsonObject();
            String time = LocalDateTime.now().minusDays(r.get("days_ago").getAsInt()).withNano(0).format(TIME);
            unlockRecord(user, lease, str(r, "type"), time);
        }
    }

    // ---- projects, room types, rooms ----

    private void projects(BackendServer server) {
        route(server, "project/get_project_list", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : store.catalog("project").values()) {
                JsonArray models = new JsonArray();
                for (JsonObject m : modelsOf(str(p, "id"))) {
                    models.add(o("id", str(m, "id"), "pic", str(m, "pic"), "quarter_rental", str(m, "quarter_rental"),
                            "area", str(m, "area")));
                }
                items.add(o("id", str(p, "id"), "pic", str(p, "pic"), "projects_title", str(p, "projects_title"),
                        "address", str(p, "address"), "hourses", models));
            }
            return list(Store.page(items, "id", req.str("lastID"), PAGE), "id");
        });

        route(server, "project/get_project_details", req -> {
            JsonObject p = project(req.need("id"));
            return BackendServer.ok(o("id", str(p, "id"), "projects_title", str(p, "projects_title"),
                    "address", str(p, "address"), "manager_phone", str(p, "manager_phone"), "cansee", str(p, "cansee"),
                    "pics", pictures(p), "share", share(str(p, "projects_title"), str(p, "address"))));
        });

        route(server, "project/get_project_introduce", req -> {
            JsonObject p = project(req.need("id"));
            return BackendServer.ok(o("projects_title", str(p, "projects_title"), "projects_intro", str(p, "projects_intro"),
                    "project_address", str(p, "address"), "house_type", str(p, "house_type"),
                    "map_range", p.get("map_range").getAsInt(), "per_support", p.getAsJsonArray("per_support"),
                    "longitude_and_latitude", location(p)));
        });

        route(server, "project/get_project_model_list", req -> {
            JsonArray models = new JsonArray();
            for (JsonObject m : modelsOf(project(req.need("id")).get("id").getAsString())) {
                models.add(o("id", str(m, "id"), "pic", str(m, "pic"), "house_number", str(m, "house_number"),
                        "housetype_code", str(m, "housetype_code"), "area", str(m, "area"),
                        "price_range", str(m, "price_range")));
            }
            return BackendServer.ok(models);
        });

        route(server, "model/get_model_display", req -> {
            JsonObject user = optionalUser(req);
            JsonObject m = model(req.need("model_id"));
            JsonObject p = project(str(m, "projects_id"));
            JsonObject manager = manager(p, "");
            JsonArray pics = new JsonArray();
            for (JsonElement pic : m.getAsJsonArray("pics")) pics.add(o("big_pic", pic.getAsString()));
            boolean favorite = user != null && user.has("favorites") && user.getAsJsonObject("favorites").has("5")
                    && MineApi.contains(user.getAsJsonObject("favorites").getAsJsonArray("5"), str(m, "id"));
            return BackendServer.ok(o("id", str(m, "id"), "projects_title", str(p, "projects_title"),
                    "quarter_rental", str(m, "quarter_rental"), "house_number", str(m, "house_number"),
                    "housetype_code", str(m, "housetype_code"), "area", str(m, "area"),
                    "house_intro", str(m, "house_intro"), "cansee", str(p, "cansee"), "is_favorite", favorite ? "1" : "0",
                    "is_phone", true, "map_range", p.get("map_range").getAsInt(), "pics", pics,
                    "traffic", p.getAsJsonArray("traffic"), "facilities", m.getAsJsonArray("facilities"),
                    "service_phone", str(p, "manager_phone"), "service_phone_time", seed.get("service_phone_time").getAsString(),
                    "service_name", str(manager, "inner_nickname"), "min_price", str(m, "year_rental"),
                    "max_price", str(m, "monthly"), "other_info", m.getAsJsonArray("other_info"),
                    "longitude_and_latitude", location(p),
                    "share", share(str(p, "projects_title") + " " + str(m, "house_number"), str(m, "housetype_code")),
                    "price_range", str(m, "price_range"), "short_rent_price", "", "long_rent_price", str(m, "quarter_rental"),
                    "short_rent_price_status", false, "sign_type", str(m, "sign_type")));
        });

        route(server, "model/get_model_message", req -> {
            JsonArray rooms = new JsonArray();
            for (JsonObject r : roomsOf(model(req.need("model_id")).get("id").getAsString())) {
                JsonObject m = model(str(r, "model_id"));
                rooms.add(o("id", str(r, "id"), "room_num", str(r, "room_num"), "area", str(m, "area"),
                        "quarter_rental", str(m, "quarter_rental"), "clickable", !taken(str(r, "id"))));
            }
            return BackendServer.ok(rooms);
        });

        // Signing without a reservation: a lease to sign on the room (or a free room of the room type).
        route(server, "model/get_model_sign_type", req -> {
            JsonObject user = req.user();
            String id = req.need("room_id");
            JsonObject lease = null;
            for (JsonObject l : leases(store, user)) {
                if ("signing".equals(str(l, "state")) && (id.equals(str(l, "rooms_id")) || id.equals(str(l, "model_id")))) {
                    lease = l;
                }
            }
            if (lease == null) lease = newLease(store.newId(), user, freeRoom(id), "signing", LocalDate.now());
            return BackendServer.ok(o("order_id", str(lease, "id"), "room_id", str(lease, "rooms_id")));
        });

        route(server, "dispersion/screen", req -> BackendServer.ok(seed.getAsJsonObject("screen")));

        route(server, "dispersion/dispersion_list", req -> {
            JsonArray ranges = seed.getAsJsonObject("screen").getAsJsonArray("price_range");
            JsonObject range = AccountApi.find(ranges, "id", req.str("range_price"));
            String[] levels = {req.str("first_level_id"), req.str("second_level_id"), req.str("third_level_id")};
            String keyWords = req.str("key_words").trim();
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject m : store.catalog("model").values()) {
                if (!"1".equals(str(project(str(m, "projects_id")), "dispersion"))) continue;
                BigDecimal price = dec(str(m, "monthly"));
                boolean match = matches(req.str("room_type"), str(m, "rent_mode"))
                        && matches(req.str("house_type"), str(m, "house_type_id"))
                        && matches(req.str("towards"), str(m, "towards_id"))
                        && matchesAny(req.str("request"), m.getAsJsonArray("requests"))
                        && matchesAny(req.str("features"), m.getAsJsonArray("features"))
                        && inRange(price, req.str("start_price"), req.str("end_price"))
                        && (range == null || inRange(price, str(range, "min"), str(range, "max")))
                        && (keyWords.isEmpty() || (str(m, "projects_title") + str(m, "house_number")).contains(keyWords));
                for (int i = 0; i < levels.length; i++) {
                    match &= levels[i].isEmpty() || levels[i].equals(m.getAsJsonArray("position").get(i).getAsString());
                }
                if (match) {
                    rooms.add(o("id", str(m, "id"), "title", str(m, "house_number"), "image", str(m, "pic"),
                            "price", str(m, "monthly"), "area", str(m, "area"), "house_type", str(m, "housetype_code")));
                }
            }
            return BackendServer.ok(o("image", seed.get("dispersion_image").getAsString(),
                    "room", pageOf(rooms, req.num("page", 1), PAGE)));
        });

        route(server, "function/get_project_list", req -> {
            JsonArray projects = new JsonArray();
            for (JsonObject p : store.catalog("project").values()) {
                if (req.str("type").isEmpty() || MineApi.contains(p.getAsJsonArray("rent_types"), req.str("type"))) {
                    projects.add(o("id", str(p, "id"), "projects_title", str(p, "projects_title")));
                }
            }
            return BackendServer.ok(projects);
        });

        route(server, "function/get_model_list", req -> {
            JsonArray models = new JsonArray();
            for (JsonObject m : modelsOf(project(req.need("projects_id")).get("id").getAsString())) {
                models.add(o("id", str(m, "id"), "house_number", str(m, "house_number"),
                        "quarter_rental", str(m, "quarter_rental"), "earnest", str(m, "earnest")));
            }
            return BackendServer.ok(models);
        });

        route(server, "function/get_room_list", req -> {
            JsonArray rooms = new JsonArray();
            for (JsonObject r : roomsOf(model(req.need("model_id")).get("id").getAsString())) {
                if (!taken(str(r, "id"))) {
                    rooms.add(o("rooms_id", str(r, "id"), "room_num", str(r, "room_num"), "projects_id", str(r, "projects_id")));
                }
            }
            return BackendServer.ok(rooms);
        });
    }

    // ---- viewings and reservations ----

    private void rent(BackendServer server) {
        route(server, "rent/get_industry", req -> {
            req.user();
            return BackendServer.ok(new ArrayList<>(store.catalog("industry").values()));
        });

        route(server, "rent/init_appointment", req -> {
            JsonObject user = req.user();
            JsonObject m = model(req.need("model_id"));
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                LocalDate d = LocalDate.now().plusDays(i);
                days.add(d.format(DAY) + " " + WEEKDAYS[d.getDayOfWeek().getValue() - 1]);
            }
            return BackendServer.ok(o("projects_id", str(m, "projects_id"),
                    "uinfo", o("uname", name(user), "sex", str(user, "sex"), "phone", str(user, "mobile")),
                    "time_arr", seed.getAsJsonArray("appointment_times"), "reserve_data", days, "in_data", nextDays(30)));
        });

        route(server, "rent/commit_appointment", req -> {
            JsonObject user = req.user();
            JsonObject m = model(req.need("model_id"));
            JsonObject p = project(str(m, "projects_id"));
            JsonObject manager = manager(p, "");
            JsonObject industry = store.catalog("industry").get(req.str("industry"));
            JsonObject a = o("id", store.newId(), "mobile", str(user, "mobile"), "house_id", str(m, "id"),
                    "projects_id", str(p, "id"), "reserve_date", req.need("appointment_time"),
                    "in_date", req.str("live_in_time"), "inputtime", Store.now(), "message", req.str("message"),
                    "uname", req.str("contact_name"), "phone", req.need("contact_phone"), "sex", req.str("gender"),
                    "industry", req.str("industry"), "industy", industry == null ? "" : str(industry, "title"),
                    "house_type_imgurl", str(m, "pic"), "pic_img", str(m, "pic"), "projects_title", str(p, "projects_title"),
                    "house_number", str(m, "house_number"), "housetype_code", str(m, "housetype_code"),
                    "area", str(m, "area"), "quarter_rental", str(m, "quarter_rental"),
                    "manager_name", str(manager, "inner_nickname"), "manager_phone", str(p, "manager_phone"));
            store.catalog("appointment").put(str(a, "id"), a);
            return sussmsg(BackendServer.ok(), "预约成功");
        });

        route(server, "rent/reserve_room_init", req -> {
            JsonObject user = req.user();
            JsonObject r = freeRoom(req.need("house_id"));
            JsonObject m = model(str(r, "model_id"));
            return BackendServer.ok(o("projects_title", str(r, "projects_title"), "house_number", str(m, "house_number"),
                    "room_num", str(r, "room_num"), "housetype_code", str(m, "housetype_code"), "area", str(m, "area"),
                    "price_range", str(m, "price_range"), "imgurl", str(m, "pic"), "deposit", str(m, "earnest"),
                    "total_money", str(m, "earnest"), "realname", name(user), "sex", str(user, "sex"),
                    "mobile", str(user, "mobile"), "in_date", nextDays(30)));
        });

        // A reservation: the deposit order to pay, and the lease to sign once it is paid.
        route(server, "rent/reserve", req -> {
            JsonObject user = req.user();
            // Paying an unpaid reservation again (my reservations) sends its form again: its deposit order answers.
            for (JsonObject open : store.catalog("reserve").values()) {
                if (str(open, "mobile").equals(str(user, "mobile")) && "0".equals(str(open, "status"))
                        && (req.need("house_id").equals(str(open, "house_id")) || req.need("house_id").equals(str(open, "rooms_id")))) {
                    return BackendServer.ok(offline(store, store.orders.get(str(open, "o_sn")),
                            o("o_sn", str(open, "o_sn"), "deposit", str(open, "deposit"))));
                }
            }
            JsonObject r = freeRoom(req.need("house_id"));
            JsonObject m = model(str(r, "model_id"));
            JsonObject order = store.newOrder(user, "1", str(m, "earnest"));
            roomFields(order, r);
            order.addProperty("subject", "定金");
            order.addProperty("sussmsg", "预定成功");
            LocalDate liveIn = parseDay(req.str("live_in_time"));
            JsonObject lease = newLease(store.newId(), user, r, "reserving", liveIn == null ? LocalDate.now() : liveIn);
            JsonObject industry = store.catalog("industry").get(req.str("industry"));
            JsonObject reserve = o("id", store.newId(), "o_sn", str(order, "o_sn"), "mobile", str(user, "mobile"),
                    "lease_id", str(lease, "id"), "deposit", str(order, "amount"), "status", "0", "deposit_status", "待支付",
                    "payd_time_long", "", "house_id", str(m, "id"), "rooms_id", str(r, "id"),
                    "house_type_imgurl", str(m, "pic"), "projects_title", str(r, "projects_title"),
                    "house_number", str(m, "house_number"), "room_num", str(r, "room_num"),
                    "uname", req.str("contact_name"), "sex", req.str("gender"), "phone", req.str("contact_phone"),
                    "in_date", req.str("live_in_time"), "industry", industry == null ? "" : str(industry, "title"),
                    "cert_type", req.str("cert_type"), "cert_number", req.str("cert_number"), "created", Store.now());
            store.catalog("reserve").put(str(reserve, "id"), reserve);
            order.addProperty("reserve_id", str(reserve, "id"));
            lease.addProperty("reserve_sn", str(order, "o_sn"));
            lease.addProperty("reserve_id", str(reserve, "id"));
            lease.addProperty("earnest", str(order, "amount"));
            flags(lease);
            JsonObject data = offline(store, order, o("o_sn", str(order, "o_sn"), "deposit", str(order, "amount")));
            return BackendServer.ok(data);
        });
    }

    // ---- the lease: signing, rent, co-tenants, moving out ----

    private void lease(BackendServer server) {
        route(server, "my_lease/order_details_init", req -> {
            JsonObject lease = ownLease(req.user(), req.need("order_id"));
            JsonObject m = model(str(lease, "model_id"));
            JsonObject p = project(str(lease, "projects_id"));
            JsonArray agents = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("managers")) {
                JsonObject a = e.getAsJsonObject();
                agents.add(o("uid", str(a, "uid"), "inner_nickname", str(a, "inner_nickname"), "mobile", str(a, "mobile"),
                        "select", str(a, "uid").equals(str(lease, "sales_uid")) ? "1" : "0"));
            }
            return BackendServer.ok(o("img", str(m, "pic"), "project_title", str(p, "projects_title"),
                    "room_num", str(lease, "room_num"), "housetype_code", str(m, "housetype_code"),
                    "towards", str(m, "towards"), "area", str(m, "area") + "㎡", "quarter_rental", str(m, "quarter_rental"),
                    "expire_start", str(lease, "expire_start"), "expire_endtime", str(lease, "expire_datetime"),
                    "order_type", str(lease, "order_type"), "create_way", str(lease, "create_way"),
                    "canupdate", first(lease) ? "1" : "0", "sales_name", str(lease, "sales_name"),
                    "sales_phone", str(lease, "sales_phone"), "emergency_contact_name", str(lease, "emergency_contact_name"),
                    "emergency_contact_phone", str(lease, "emergency_contact_phone"),
                    "relationship_selected", optionName(seed.getAsJsonArray("relationships"), str(lease, "relationship")),
                    "deal_channel_selected", optionName(seed.getAsJsonArray("deal_channels"), str(lease, "deal_channel")),
                    "agentlist", agents, "relationship", options(seed.getAsJsonArray("relationships"), str(lease, "relationship")),
                    "deal_channel", options(seed.getAsJsonArray("deal_channels"), str(lease, "deal_channel"))));
        });

        route(server, "my_lease/add_order_info", req -> {
            JsonObject lease = ownLease(req.user(), req.need("order_id"));
            if (!"signing".equals(str(lease, "state"))) throw new ApiError("-1", "租约已签订，不能修改");
            LocalDate start = parseDay(req.need("expire_start"));
            String orderType = req.need("order_type");
            if (start == null || termMonths(orderType) == 0) throw new ApiError("-2", "参数错误: expire_start, order_type");
            setTerm(lease, start, orderType);
            setSales(lease, req.need("sales_uid"));
            for (String f : new String[]{"emergency_contact_name", "emergency_contact_phone", "relationship", "deal_channel"}) {
                lease.addProperty(f, req.str(f));
            }
            lease.addProperty("create_way", "2");
            return sussmsg(BackendServer.ok(), "保存成功");
        });

        route(server, "my_lease/rent_payment", req -> {
            JsonObject lease = payableLease(req.user(), req.need("order_id"));
            JsonObject m = model(str(lease, "model_id"));
            List<String> all = new ArrayList<>();
            if (first(lease)) {
                for (JsonElement e : seed.getAsJsonArray("other_price")) all.add(str(e.getAsJsonObject(), "id"));
            }
            JsonObject prices = new JsonObject();
            for (String t : new String[]{"1", "2", "3", "4"}) {
                JsonObject plan = plan(lease, t, all);
                prices.add("pay_type" + t, o("rent", str(plan, "rent"), "deposit", str(plan, "deposit"),
                        "service_price", str(plan, "service_price"), "count", str(plan, "count")));
            }
            String payType = first(lease) ? "2" : str(lease, "pay_type");
            JsonObject plan = plan(lease, payType, all);
            return BackendServer.ok(o("project_title", str(lease, "projects_title"), "house_title", str(m, "house_number"),
                    "room_num", str(lease, "room_num"), "new_expire", str(plan, "start") + "~" + str(plan, "end"),
                    "expire_start", str(lease, "expire_start"), "expire_endtime", str(lease, "expire_datetime"),
                    "create_way", str(lease, "create_way"), "canupdate", first(lease) ? "1" : "0", "pay_type", payType,
                    "rent", str(plan, "rent"), "deposit", str(lease, "earnest"), "count", str(plan, "count"),
                    "price", prices, "other_price", first(lease) ? otherPrices(all) : new JsonArray()));
        });

        route(server, "my_lease/create_payment", req -> {
            JsonObject user = req.user();
            JsonObject lease = payableLease(user, req.need("order_id"));
            String payType = first(lease) ? req.need("pay_type") : str(lease, "pay_type");
            if (planMonths(payType) == 0) throw new ApiError("-2", "参数错误: pay_type");
            List<String> others = new ArrayList<>();
            if (first(lease) && !req.str("order_other_id").isEmpty()) others.addAll(Arrays.asList(req.str("order_other_id").split("-")));
            JsonObject order = payment(user, lease, payType, others);
            coupon(user, order, req.str("bonus_id"));
            return BackendServer.ok(payRent(lease, order));
        });

        // The older rent screen: the four pay types of each term, and the payment in one step.
        route(server, "function/init_pay_rent", req -> {
            JsonObject lease = payableLease(req.user(), req.need("order_id"));
            JsonObject m = model(str(lease, "model_id"));
            JsonObject money = o("room_num", str(lease, "room_num"), "house_number", str(m, "house_number"),
                    "projects_title", str(lease, "projects_title"), "house_type_imgurl", str(m, "pic"),
                    "earnest", str(lease, "earnest"), "month_earnest", str(lease, "earnest"),
                    "six_earnest", str(lease, "earnest"), "year_earnest", str(lease, "earnest"),
                    "monthly", str(m, "monthly"), "quarter_rental", str(m, "quarter_rental"),
                    "six_months", str(m, "six_months"), "year_rental", str(m, "year_rental"));
            String[][] plans = {{"2", "month", "monthly_list"}, {"1", "quarter", "quarter_list"},
                    {"3", "six", "six_months_list"}, {"4", "year", "year_rental_list"}};
            for (String[] t : plans) {
                JsonObject plan = plan(lease, t[0], new ArrayList<>());
                money.addProperty(t[1] + "_service_charge", str(m, "service"));
                money.add(t[2], o("all_val", str(plan, "count"), "price_list", plan.get("money"),
                        "all_val_long", str(plan, "count")));
            }
            JsonObject allPrice = new JsonObject();
            for (String t : new String[]{"1", "2", "3", "4"}) {
                JsonObject byTerm = new JsonObject();
                for (String term : new String[]{"1", "2", "3"}) {
                    JsonObject copy = lease.deepCopy();
                    setTerm(copy, day(str(lease, "expire_start")), term);
                    JsonObject plan = plan(copy, t, new ArrayList<>());
                    byTerm.add("order_type" + term, o("zujin", str(plan, "rent"), "yajin", str(plan, "deposit"),
                            "fuwu", str(plan, "service_price"), "ding", str(lease, "earnest"), "zong", str(plan, "count")));
                }
                allPrice.add("pay_type" + t, byTerm);
            }
            JsonObject next = plan(lease, first(lease) ? "2" : str(lease, "pay_type"), new ArrayList<>());
            JsonArray agents = new JsonArray();
            for (JsonElement e : project(str(lease, "projects_id")).getAsJsonArray("managers")) {
                JsonObject a = e.getAsJsonObject();
                agents.add(o("uid", str(a, "uid"), "inner_nickname", str(a, "inner_nickname"), "mobile", str(a, "mobile"),
                        "select", str(a, "uid").equals(str(lease, "sales_uid")) ? "1" : "0"));
            }
            return BackendServer.ok(o("order_id", str(lease, "id"), "money", money,
                    "new_expire", str(next, "start") + "~" + str(next, "end"), "pay_type", first(lease) ? "" : str(lease, "pay_type"),
                    "is_first_rent", str(lease, "is_first_rent"), "canupdate", first(lease) ? "1" : "0",
                    "order_type", "2".equals(str(lease, "create_way")) ? str(lease, "order_type") : "",
                    "expire_start", str(lease, "expire_start"), "allprice", allPrice, "agentlist", agents,
                    "sales_name", str(lease, "sales_name"), "sales_phone", str(lease, "sales_phone")));
        });

        route(server, "function/commit_pay_rent", req -> {
            JsonObject user = req.user();
            JsonObject lease = payableLease(user, req.need("order_id"));
            String payType = first(lease) ? req.need("pay_type") : str(lease, "pay_type");
            if (planMonths(payType) == 0) throw new ApiError("-2", "参数错误: pay_type");
            if (first(lease)) {
                LocalDate start = parseDay(req.need("expire_start"));
                if (start == null || termMonths(req.need("order_type")) == 0) {
                    throw new ApiError("-2", "参数错误: expire_start, order_type");
                }
                setTerm(lease, start, req.str("order_type"));
                setSales(lease, req.need("agent_uid"));
                lease.addProperty("create_way", "2");
            }
            JsonObject order = payment(user, lease, payType, new ArrayList<>());
            coupon(user, order, req.str("bonus_id"));
            return BackendServer.ok(payRent(lease, order));
        });

        route(server, "my_lease/order_details", req -> {
            JsonObject user = req.user();
            JsonObject lease = null;
            for (JsonObject l : leases(store, user)) {
                if (str(l, "o_sn").equals(req.need("o_sn"))) lease = l;
            }
            if (lease == null) throw new ApiError("-3", "数据不存在");
            JsonObject m = model(str(lease, "model_id"));
            JsonArray information = new JsonArray();
            information.add(kv("项目", str(lease, "projects_title")));
            information.add(kv("房间", str(m, "house_number") + " " + str(lease, "room_num")));
            information.add(kv("户型", str(m, "housetype_code") + " " + str(m, "area") + "㎡"));
            information.add(kv("租金", str(m, "quarter_rental") + "元/月"));
            JsonArray orderMessage = new JsonArray();
            orderMessage.add(kv("租约编号", str(lease, "o_sn")));
            orderMessage.add(kv("租期", str(lease, "expire_start") + "~" + str(lease, "expire_datetime")));
            orderMessage.add(kv("付款方式", payTypeName(str(lease, "pay_type"))));
            orderMessage.add(kv("押金", str(lease, "deposit")));
            orderMessage.add(kv("房租缴至", str(lease, "paid_until")));
            orderMessage.add(kv("状态", str(lease, "status")));
            JsonArray userData = new JsonArray();
            userData.add(kv("租客", name(user)));
            userData.add(kv("手机号", str(user, "mobile")));
            userData.add(kv("紧急联系人", str(lease, "emergency_contact_name")));
            userData.add(kv("紧急联系电话", str(lease, "emergency_contact_phone")));
            userData.add(kv("管家", str(lease, "sales_name")));
            return BackendServer.ok(o("information", information, "order_message", orderMessage, "user_data", userData));
        });

        // limit is the page number.
        route(server, "my_lease/payment_record", req -> {
            JsonObject user = req.user();
            String sn = req.need("o_sn");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject lease : leases(store, user)) {
                if (!str(lease, "o_sn").equals(sn)) continue;
                for (JsonElement e : array(lease, "payments")) {
                    JsonObject order = store.orders.get(e.getAsString());
                    if (order == null || !"1".equals(str(order, "status"))) continue;
                    records.add(0, o("o_sn", str(order, "o_sn"), "qc_order_sn", str(order, "o_sn"),
                            "project_title", str(order, "projects_title"), "house_title", str(order, "house_number"),
                            "room_num", str(order, "room_num"), "expire_start", String.valueOf(seconds(str(order, "expire_start"))),
                            "expire_end", String.valueOf(seconds(str(order, "expire_end"))), "type_name", str(order, "type_name"),
                            "payd_count", str(order, "amount"), "paydtime", String.valueOf(seconds(str(order, "paid")))));
                }
            }
            return BackendServer.ok(pageOf(records, req.num("limit", 1), PAGE));
        });

        route(server, "my_lease/payment_details", req -> {
            JsonObject order = store.order(req.user(), req.need("qc_order_sn"));
            return BackendServer.ok(o("o_sn", str(order, "o_sn"), "paydtime", String.valueOf(seconds(str(order, "paid"))),
                    "payd_count", str(order, "amount"), "rent_type", array(order, "pay_ar")));
        });

        route(server, "cotenant/get_cotenant_list", req -> {
            JsonObject lease = ownLease(req.user(), req.need("order_id"));
            return BackendServer.ok(array(lease, "cotenants"));
        });

        route(server, "cotenant/add_cotenant", req -> {
            JsonObject user = req.user();
            JsonObject lease = ownLease(user, req.need("order_id"));
            String phone = req.need("phone");
            store.checkCode(phone, "5", req.need("verify_code"));
            if (phone.equals(str(user, "mobile"))) throw new ApiError("-1", "不能添加自己为同住人");
            if (AccountApi.find(array(lease, "cotenants"), "mobile", phone) != null) throw new ApiError("-1", "该同住人已添加");
            JsonObject cotenant = store.userByPhone(phone);
            array(lease, "cotenants").add(o("id", store.newId(), "realname", cotenant == null ? "" : name(cotenant),
                    "mobile", phone));
            return sussmsg(BackendServer.ok(), "添加成功");
        });

        route(server, "cotenant/delete_cotenant", req -> {
            JsonObject lease = ownLease(req.user(), req.need("order_id"));
            JsonArray cotenants = array(lease, "cotenants");
            JsonObject cotenant = AccountApi.find(cotenants, "id", req.need("cotenant_id"));
            if (cotenant == null) throw new ApiError("-3", "数据不存在");
            cotenants.remove(cotenant);
            return sussmsg(BackendServer.ok(), "删除成功");
        });

        route(server, "return_rent/get_refund_date", req -> {
            JsonObject lease = ownLease(req.user(), req.need("order_id"));
            if (!"living".equals(str(lease, "state"))) throw new ApiError("-1", "当前租约不能退租");
            LocalDate start = LocalDate.now();
            LocalDate end = day(str(lease, "expire_datetime"));
            return BackendServer.ok(o("start", start.format(DAY), "end", (end.isBefore(start) ? start : end).format(DAY),
                    "exit_type_list", seed.getAsJsonArray("exit_types")));
        });

        route(server, "return_rent/request_return_rent", req -> {
            JsonObject lease = ownLease(req.user(), req.need("order_id"));
            if (lease.has("return_rent")) throw new ApiError("-1", "已提交退租申请，请勿重复提交");
            if (!"living".equals(str(lease, "state"))) throw new ApiError("-1", "当前租约不能退租");
            LocalDate real = parseDay(req.need("real_date"));
            LocalDate end = day(str(lease, "expire_datetime"));
            if (real == null || real.isBefore(LocalDate.now()) || (real.isAfter(end) && end.isAfter(LocalDate.now()))) {
                throw new ApiError("-2", "退租日期不在可选范围内");
            }
            JsonObject request = o("request_date", req.str("request_date"), "real_date", real.format(DAY),
                    "exit_reason", req.need("exit_reason"), "created", Store.now());
            for (String f : new String[]{"stars", "exit_value", "good_value", "bad_value"}) request.addProperty(f, req.str(f));
            lease.add("return_rent", request);
            lease.addProperty("state", "returning");
            flags(lease);
            JsonObject answer = sussmsg(BackendServer.ok(), "退租申请已提交");
            answer.addProperty("desc", "管家将在1个工作日内与您联系，确认退租事宜");
            answer.addProperty("desc1", "预计退租日期 " + real.format(DAY));
            return answer;
        });

        route(server, "return_rent/request_return_earnest", req -> {
            JsonObject lease = ownLease(req.user(), req.need("order_id"));
            if (lease.has("return_earnest")) throw new ApiError("-1", "已提交退押金申请，请勿重复提交");
            if (!"true".equals(str(lease, "can_desposit")) || !"1".equals(str(lease, "showrentbutton"))) {
                throw new ApiError("-1", "当前租约不能申请退押金");
            }
            lease.add("return_earnest", o("amount", str(lease, "deposit"), "created", Store.now()));
            if ("signing".equals(str(lease, "state"))) lease.addProperty("state", "refunding");
            JsonObject reserve = store.catalog("reserve").get(str(lease, "reserve_id"));
            if (reserve != null && "refunding".equals(str(lease, "state"))) {
                reserve.addProperty("status", "2");
                reserve.addProperty("deposit_status", "退定中");
            }
            flags(lease);
            JsonObject answer = sussmsg(BackendServer.ok(), "申请已提交");
            answer.addProperty("desc", "押金" + str(lease, "deposit") + "元将在审核通过后退回");
            answer.addProperty("desc1", "申请已提交，请耐心等待");
            return answer;
        });
    }

    // ---- door locks ----

    private void locks(BackendServer server) {
        route(server, "lock/door_lock_list", req -> {
            JsonObject user = req.user();
            JsonArray locks = new JsonArray();
            for (JsonObject lease : homes(user, true)) {
                locks.add(o("rooms_id", str(lease, "rooms_id"), "project_title", str(lease, "projects_title"),
                        "house_title", str(lease, "house_number"), "room_num", str(lease, "room_num"),
                        "status", str(lease, "lock_password").isEmpty() ? 0 : 1, "mobile", str(user, "mobile"),
                        "showMobile", mask(str(user, "mobile"))));
            }
            return BackendServer.ok(locks);
        });

        // Type "1" checks the SMS code (type "6") sent to the user's phone, type "2" then sets the password.
        route(server, "lock/set_password", req -> {
            JsonObject user = req.user();
            String mobile = str(user, "mobile");
            if ("1".equals(req.need("type"))) {
                if (!req.need("mobile").equals(mobile)) throw new ApiError("-1", "手机号与账号不符");
                store.checkCode(mobile, "6", req.need("phone_sms"));
                smsChecked.add(mobile);
                return sussmsg(BackendServer.ok(), "验证成功");
            }
            JsonObject lease = home(user, req.need("room_id"));
            if (!smsChecked.contains(mobile)) throw new ApiError("-1", "请先验证手机号");
            lease.addProperty("lock_password", newPassword(req, "password"));
            smsChecked.remove(mobile);
            return sussmsg(BackendServer.ok(), "门锁密码设置成功");
        });

        // Type "1" checks the old password, type "2" then sets the new one.
        route(server, "lock/change_password", req -> {
            JsonObject user = req.user();
            JsonObject lease = home(user, req.need("room_id"));
            String key = str(user, "mobile") + ":" + str(lease, "rooms_id");
            if ("1".equals(req.need("type"))) {
                if (str(lease, "lock_password").isEmpty() || !str(lease, "lock_password").equals(req.str("old_password"))) {
                    throw new ApiError("103", "原密码错误");
                }
                oldPasswordChecked.add(key);
                return sussmsg(BackendServer.ok(), "验证成功");
            }
            if (!oldPasswordChecked.contains(key)) throw new ApiError("-1", "请先验证原密码");
            lease.addProperty("lock_password", newPassword(req, "new_password"));
            oldPasswordChecked.remove(key);
            return sussmsg(BackendServer.ok(), "门锁密码修改成功");
        });

        route(server, "lock/password_unlock", req -> {
            JsonObject user = req.user();
            JsonObject lease = home(user, req.need("room_id"));
            if (str(lease, "lock_password").isEmpty()) throw new ApiError("-1", "请先设置门锁密码");
            if (!str(lease, "lock_password").equals(req.need("password"))) throw new ApiError("103", "门锁密码错误");
            passwordUnlocked.add(str(user, "mobile") + ":" + str(lease, "rooms_id"));
            return sussmsg(BackendServer.ok(), "密码正确");
        });

        route(server, "lock/remote_unlock", req -> {
            JsonObject user = req.user();
            JsonObject lease = home(user, req.need("room_id"));
            boolean byPassword = passwordUnlocked.remove(str(user, "mobile") + ":" + str(lease, "rooms_id"));
            unlockRecord(user, lease, byPassword ? "密码开门" : "远程开门", Store.now());
            return sussmsg(BackendServer.ok(), "开门成功");
        });

        route(server, "lock/unlock_record", req -> {
            JsonObject user = req.user();
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject r : store.catalog("unlock").values()) {
                if (str(r, "mobile").equals(str(user, "mobile"))) {
                    records.add(o("project_title", str(r, "project_title"), "house_title", str(r, "house_title"),
                            "room_num", str(r, "room_num"), "type", str(r, "type"), "created_at", str(r, "created_at")));
                }
            }
            records.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
            return BackendServer.ok(pageOf(records, req.num("page", 1), PAGE));
        });
    }

    // ---- electricity ----

    private void electricity(BackendServer server) {
        route(server, "ammeter/ammeter_list", req -> {
            JsonArray meters = new JsonArray();
            for (JsonObject lease : homes(req.user(), false)) {
                JsonObject r = room(str(lease, "rooms_id"));
                meters.add(o("rooms_id", str(r, "id"), "project_id", str(r, "projects_id"),
                        "projects_title", str(r, "projects_title"), "house_number", str(r, "house_number"),
                        "room_num", str(r, "room_num"), "is_intelligent", str(r, "intelligent"),
                        "description_status", "1".equals(str(r, "intelligent")) ? "" : "非智能电表，请联系管家缴纳电费"));
            }
            return BackendServer.ok(meters);
        });

        route(server, "ammeter/electricity_fee", req -> {
            JsonObject r = room(home(req.user(), req.need("room")).get("rooms_id").getAsString());
            if (!"1".equals(str(r, "intelligent"))) throw new ApiError("-1", "非智能电表，不能在线充值");
            return BackendServer.ok(o("ammeter", str(r, "meter"), "balance", Store.money(balance(r))));
        });

        // The years and months with readings of the user's meters.
        route(server, "ammeter/current_month", req -> {
            Map<Integer, JsonArray> years = new LinkedHashMap<>();
            Set<String> seen = new HashSet<>();
            for (JsonObject lease : homes(req.user(), false)) {
                for (JsonObject reading : readings(room(str(lease, "rooms_id")))) {
                    String month = str(reading, "date").substring(0, 7);
                    if (!seen.add(month)) continue;
                    int year = Integer.parseInt(month.substring(0, 4));
                    years.computeIfAbsent(year, y -> new JsonArray()).add(o("month", month.substring(5)));
                }
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<Integer, JsonArray> e : years.entrySet()) data.add(o("year", e.getKey(), "months", e.getValue()));
            return BackendServer.ok(data);
        });

        // time is "<year>-<month>".
        route(server, "ammeter/history_ammeter", req -> {
            JsonObject r = room(home(req.user(), req.need("room_id")).get("rooms_id").getAsString());
            String[] time = req.need("time").split("-");
            String month = time.length < 2 ? "" : String.format("%s-%02d", time[0], Integer.parseInt(time[1].trim()));
            JsonArray days = new JsonArray();
            for (JsonObject reading : readings(r)) {
                if (str(reading, "date").startsWith(month)) days.add(reading);
            }
            JsonObject answer = BackendServer.ok(days);
            if (days.size() == 0) sussmsg(answer, "当月暂无用电记录");
            return answer;
        });

        // page is the page number.
        route(server, "ammeter/payment_history", req -> {
            JsonObject user = req.user();
            String roomId = req.need("room_id");
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject order : store.orders.values()) {
                if ("5".equals(str(order, "o_type")) && "1".equals(str(order, "status")) && roomId.equals(str(order, "rooms_id"))
                        && str(order, "mobile").equals(str(user, "mobile"))) {
                    paid.add(0, o("o_sn", str(order, "o_sn"), "projects_title", str(order, "projects_title"),
                            "house_number", str(order, "house_number"), "room_num", str(order, "room_num"),
                            "count", str(order, "amount"), "paydtime", str(order, "paid")));
                }
            }
            return BackendServer.ok(pageOf(paid, req.num("page", 1), PAGE));
        });

        // The rooms whose bills the user pays (type "5" electricity); "-5" without a lease.
        route(server, "function/init_pay_bill", req -> {
            String type = req.need("type");
            JsonArray bills = new JsonArray();
            for (JsonObject lease : homes(req.user(), false)) {
                JsonObject r = room(str(lease, "rooms_id"));
                if (!"1".equals(str(r, "intelligent"))) continue;
                bills.add(o("room_num", str(r, "house_number") + " " + str(r, "room_num"), "projects_title", str(r, "projects_title"),
                        "meter_number", str(r, "meter"), "type", type, "rooms_num", str(r, "id"),
                        "projects_id", str(r, "projects_id")));
            }
            if (bills.size() == 0) throw new ApiError("-5", "您暂无租约或房租已欠费");
            return BackendServer.ok(bills);
        });

        route(server, "function/commit_pay_bill", req -> {
            JsonObject user = req.user();
            String type = req.need("type");
            String meter = req.need("bill_number");
            for (JsonObject lease : homes(user, false)) {
                JsonObject r = room(str(lease, "rooms_id"));
                if (meter.equals(str(r, "meter")) && "1".equals(str(r, "intelligent"))) {
                    return BackendServer.ok(billCommit(electricityOrder(user, r, amount(req.need("total_amount"))), type));
                }
            }
            throw new ApiError("-3", "未找到该电表");
        });

        route(server, "function/init_other_pay_bill", req -> {
            req.user();
            JsonArray projects = new JsonArray();
            for (JsonObject p : store.catalog("project").values()) {
                for (JsonObject r : store.catalog("room").values()) {
                    if (str(r, "projects_id").equals(str(p, "id")) && "1".equals(str(r, "intelligent"))) {
                        projects.add(o("id", str(p, "id"), "projects_title", str(p, "projects_title")));
                        break;
                    }
                }
            }
            return BackendServer.ok(o("status", 1, "message", "", "list", projects));
        });

        // Paying the electricity of someone else's room: the room by its number in the project.
        route(server, "function/commit_pay_other_bill", req -> {
            JsonObject user = req.user();
            String projectId = project(req.need("projects_id")).get("id").getAsString();
            String roomNum = req.need("room_num").trim();
            for (JsonObject r : store.catalog("room").values()) {
                if (str(r, "projects_id").equals(projectId) && str(r, "room_num").equalsIgnoreCase(roomNum)) {
                    if (!"1".equals(str(r, "intelligent"))) throw new ApiError("-1", "该房间不是智能电表，不能在线充值");
                    return BackendServer.ok(billCommit(electricityOrder(user, r, amount(req.need("total_amount"))), "5"));
                }
            }
            throw new ApiError("-3", "房间不存在，请核对房间号");
        });
    }

    // ---- the home page ----

    private void homePage(BackendServer server) {
        route(server, "main_page/main_request", req -> {
            JsonObject user = optionalUser(req);
            JsonArray messages = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("messages")) messages.add(o("content", e.getAsString(), "read", false));
            JsonArray best = new JsonArray();
            JsonArray projects = new JsonArray();
            for (JsonObject p : store.catalog("project").values()) {
                JsonObject project = o("id", str(p, "id"), "projects_title", str(p, "projects_title"),
                        "address", str(p, "address"), "premise_imgs", str(p, "pic"));
                projects.add(project);
                if ("1".equals(str(p, "is_best"))) best.add(project);
            }
            String projectId = homeProject(user);
            JsonArray goods = new JsonArray();
            for (JsonObject g : recommendedGoods(projectId)) {
                goods.add(o("good_name", str(g, "good_name"), "good_price", str(g, "good_price"), "img_url", str(g, "img_url"),
                        "projects_id", projectId, "type", str(g, "type"), "cateid", str(g, "cateid")));
            }
            String managerPhone = projectId.isEmpty() ? "" : str(project(projectId), "manager_phone");
            return BackendServer.ok(o("recomm_nav", functions(user), "messages", messages,
                    "slider_lists", seed.getAsJsonArray("banners"), "recmm_projects", best, "goods", goods,
                    "projects", projects, "one_week", seed.getAsJsonArray("one_week"),
                    "goods_banner", seed.get("goods_banner").getAsString(), "marker_url", seed.get("marker_url").getAsString(),
                    "mana_phone", managerPhone, "manager_phone", user == null ? "" : str(user, "manager_phone"),
                    "service_phone", seed.get("service_phone").getAsString(),
                    "service_phone_time", seed.get("service_phone_time").getAsString(),
                    "adv_url", seed.get("adv_url").getAsString(), "adv_title", seed.get("adv_title").getAsString(),
                    "adv_name", seed.get("adv_name").getAsString()));
        });

        route(server, "home/get_home_info", req -> {
            JsonObject user = optionalUser(req);
            JsonArray navigation = new JsonArray();
            if (user != null && !homes(user, false).isEmpty()) {
                for (JsonElement code : functions(user)) {
                    navigation.add(o("mark", code.getAsString(), "navigation_name", "", "navigation_img", "", "navigation_url", ""));
                }
            } else {
                String[][] rentals = {{"long_rent", "长租"}, {"short_rent", "短租"}, {"daily_rent", "日租"}, {"dormitory", "宿舍"}};
                for (String[] r : rentals) {
                    navigation.add(o("mark", r[0], "navigation_name", r[1], "navigation_img", "", "navigation_url", ""));
                }
            }
            JsonArray oneWeek = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("one_week")) {
                JsonObject w = e.getAsJsonObject();
                oneWeek.add(o("img_url", str(w, "img_url"), "link_url", str(w, "link_url"), "type", str(w, "type"),
                        "projects_id", str(w, "projects_id"), "cateid", str(w, "cateid")));
            }
            JsonArray needPay = new JsonArray();
            if (user != null) {
                for (JsonObject bill : pending(user)) needPay.add(bill);
            }
            JsonArray messages = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("messages")) messages.add(o("content", e.getAsString()));
            String projectId = homeProject(user);
            JsonArray goods = new JsonArray();
            for (JsonObject g : recommendedGoods(projectId)) {
                goods.add(o("title", str(g, "good_name"), "img_url", str(g, "img_url"), "price", str(g, "good_price"),
                        "link_url", "", "type", str(g, "type"), "projects_id", projectId, "cateid", str(g, "cateid")));
            }
            return BackendServer.ok(o("service_phone", seed.get("service_phone").getAsString(),
                    "service_phone_time", seed.get("service_phone_time").getAsString(), "is_phone", true,
                    "goods_banner", seed.get("goods_banner").getAsString(), "slider_lists", seed.getAsJsonArray("banners"),
                    "navigation", navigation, "one_week", oneWeek, "need_pay", needPay, "messages", messages, "goods", goods));
        });

        // The bills to pay, by room.
        route(server, "home/get_order_list", req -> {
            Map<String, JsonObject> rooms = new LinkedHashMap<>();
            for (JsonObject bill : pending(req.user())) {
                JsonObject group = rooms.computeIfAbsent(str(bill, "rooms_id"), id -> o("project_title", str(bill, "project_title"),
                        "house_title", str(bill, "house_title"), "room_num", str(bill, "room_num"), "orders", new JsonArray()));
                group.getAsJsonArray("orders").add(o("oid", str(bill, "oid"), "type", str(bill, "type"),
                        "type_name", str(bill, "type_name"), "rooms_id", str(bill, "rooms_id"), "desc", str(bill, "desc"),
                        "count", str(bill, "count")));
            }
            return BackendServer.ok(new ArrayList<>(rooms.values()));
        });

        route(server, "home/get_projects_list", req -> {
            String type = req.str("type");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : store.catalog("project").values()) {
                if ("1".equals(req.str("is_best")) && !"1".equals(str(p, "is_best"))) continue;
                if (!type.isEmpty() && !"0".equals(type) && !MineApi.contains(p.getAsJsonArray("rent_types"), type)) continue;
                JsonArray houses = new JsonArray();
                BigDecimal low = null;
                BigDecimal high = null;
                for (JsonObject m : modelsOf(str(p, "id"))) {
                    houses.add(o("id", str(m, "id"), "title", str(m, "house_number"), "pic", str(m, "pic"),
                            "price", str(m, "quarter_rental")));
                    low = low == null || dec(str(m, "year_rental")).compareTo(low) < 0 ? dec(str(m, "year_rental")) : low;
                    high = high == null || dec(str(m, "monthly")).compareTo(high) > 0 ? dec(str(m, "monthly")) : high;
                }
                JsonArray rentTypes = p.getAsJsonArray("rent_types");
                items.add(o("id", str(p, "id"), "projects_title", str(p, "projects_title"), "premises_img", str(p, "pic"),
                        "houses_name", p.getAsJsonArray("styles"),
                        "long_rent_price_range", low == null ? "" : Store.money(low) + "-" + Store.money(high) + "元/月",
                        "short_rent_price_range", str(p, "short_rent_price_range"),
                        "short_rent_price_status", MineApi.contains(rentTypes, "2") || MineApi.contains(rentTypes, "3"),
                        "houses", houses));
            }
            return BackendServer.ok(pageOf(items, req.num("page", 1), req.num("limit", PAGE)));
        });

        route(server, "home/get_featured_houses", req -> {
            List<JsonObject> houses = new ArrayList<>();
            for (JsonObject m : store.catalog("model").values()) {
                if ("1".equals(str(m, "featured"))) {
                    houses.add(o("id", str(m, "id"), "title", str(m, "projects_title") + " " + str(m, "house_number"),
                            "pic", str(m, "pic"), "price", str(m, "quarter_rental")));
                }
            }
            return BackendServer.ok(pageOf(houses, req.num("page", 1), PAGE));
        });

        // The managers of the user's homes.
        route(server, "home/house_list", req -> {
            JsonArray managers = new JsonArray();
            for (JsonObject lease : homes(req.user(), false)) {
                JsonObject p = project(str(lease, "projects_id"));
                JsonObject manager = manager(p, str(lease, "sales_uid"));
                managers.add(o("avatar", str(manager, "avatar"), "inner_nickname", str(manager, "inner_nickname"),
                        "mobile", str(manager, "mobile"), "project_title", str(p, "projects_title"),
                        "house_title", str(lease, "house_number"), "room_num", str(lease, "room_num"),
                        "service_phone", o("service_phone", str(manager, "mobile"),
                                "service_phone_time", seed.get("service_phone_time").getAsString(), "is_phone", true)));
            }
            return BackendServer.ok(managers);
        });
    }

    // ---- leases and payments ----

    private JsonObject newLease(String id, JsonObject user, JsonObject room, String state, LocalDate start) {
        JsonObject m = model(str(room, "model_id"));
        JsonObject lease = o("id", id, "o_sn", "HT" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id,
                "mobile", str(user, "mobile"), "rooms_id", str(room, "id"), "projects_id", str(room, "projects_id"),
                "model_id", str(m, "id"), "o_type", "2", "state", state, "house_type_imgurl", str(m, "pic"),
                "projects_title", str(room, "projects_title"), "house_number", str(m, "house_number"),
                "room_num", str(room, "room_num"), "quarter_rental", str(m, "quarter_rental"), "deposit", "0.00",
                "earnest", "0.00", "is_first_rent", "1", "pay_type", "", "paid_until", "", "create_way", "1",
                "sales_uid", "", "sales_name", "", "sales_phone", "", "emergency_contact_name", "",
                "emergency_contact_phone", "", "relationship", "", "deal_channel", "", "lock_password", "",
                "created", Store.now());
        setTerm(lease, start, "1");
        setSales(lease, "");
        store.catalog("lease").put(id, lease);
        flags(lease);
        return lease;
    }

    /** The lease runs termMonths(orderType) months from start. */
    private static void setTerm(JsonObject lease, LocalDate start, String orderType) {
        lease.addProperty("order_type", orderType);
        lease.addProperty("expire_start", start.format(DAY));
        lease.addProperty("expire_datetime", start.plusMonths(termMonths(orderType)).minusDays(1).format(DAY));
    }

    /** The lease's manager: the project's one with the uid, else its first. */
    private void setSales(JsonObject lease, String uid) {
        JsonObject manager = manager(project(str(lease, "projects_id")), uid);
        lease.addProperty("sales_uid", str(manager, "uid"));
        lease.addProperty("sales_name", str(manager, "inner_nickname"));
        lease.addProperty("sales_phone", str(manager, "mobile"));
    }

    /**
     * The next rent period of the lease under pay type t: rent, deposit (first rent), service fee, the extra fees
     * of the ids (first rent) less the reservation deposit paid; its items (money, ending with 共计), start and end.
     */
    private JsonObject plan(JsonObject lease, String t, List<String> otherIds) {
        JsonObject m = model(str(lease, "model_id"));
        boolean first = first(lease);
        LocalDate start = first || str(lease, "paid_until").isEmpty()
                ? day(str(lease, "expire_start")) : day(str(lease, "paid_until")).plusDays(1);
        LocalDate leaseEnd = day(str(lease, "expire_datetime"));
        int left = 0;
        while (!start.plusMonths(left + 1).minusDays(1).isAfter(leaseEnd)) left++;
        int months = Math.max(1, Math.min(planMonths(t), left));
        BigDecimal price = dec(str(m, priceField(t)));
        BigDecimal rent = price.multiply(BigDecimal.valueOf(months));
        BigDecimal deposit = first ? price : BigDecimal.ZERO;
        BigDecimal service = dec(str(m, "service")).multiply(BigDecimal.valueOf(months));
        BigDecimal earnest = first ? dec(str(lease, "earnest")) : BigDecimal.ZERO;
        JsonArray money = new JsonArray();
        money.add(o("title", "租金", "val", Store.money(rent)));
        if (first) money.add(o("title", "押金", "val", Store.money(deposit)));
        money.add(o("title", "服务费", "val", Store.money(service)));
        BigDecimal count = rent.add(deposit).add(service).subtract(earnest);
        for (JsonElement e : otherPrices(otherIds)) {
            JsonObject other = e.getAsJsonObject();
            money.add(o("title", str(other, "title"), "val", str(other, "price")));
            count = count.add(dec(str(other, "price")));
        }
        if (earnest.signum() > 0) money.add(o("title", "定金", "val", "-" + Store.money(earnest)));
        count = count.max(BigDecimal.ZERO);
        money.add(o("title", "共计", "val", Store.money(count)));
        return o("rent", Store.money(rent), "deposit", Store.money(deposit), "service_price", Store.money(service),
                "count", Store.money(count), "start", start.format(DAY),
                "end", start.plusMonths(months).minusDays(1).format(DAY), "money", money);
    }

    /** The rent order of the lease's next period (its unpaid one, brought up to date, when there is one). */
    private JsonObject payment(JsonObject user, JsonObject lease, String t, List<String> otherIds) {
        JsonObject plan = plan(lease, t, otherIds);
        boolean first = first(lease);
        JsonObject order = null;
        for (JsonElement sn : array(lease, "payments")) {
            JsonObject o = store.orders.get(sn.getAsString());
            if (o != null && "0".equals(str(o, "status"))) order = o;
        }
        if (order == null) {
            order = store.newOrder(user, first ? "2" : "3", str(plan, "count"));
            array(lease, "payments").add(str(order, "o_sn"));
        }
        order.addProperty("o_type", first ? "2" : "3");
        order.addProperty("amount", str(plan, "count"));
        roomFields(order, room(str(lease, "rooms_id")));
        order.addProperty("order_id", str(lease, "id"));
        order.addProperty("lease_sn", str(lease, "o_sn"));
        order.addProperty("rent_pay_type", t);
        order.addProperty("type_name", (first ? "首期房租 " : "续租 ") + payTypeName(t));
        order.addProperty("subject", first ? "首期房租" : "续租房租");
        order.addProperty("expire_start", str(plan, "start"));
        order.addProperty("expire_end", str(plan, "end"));
        order.addProperty("expire_datetime", str(plan, "end"));
        order.addProperty("lease_deposit", str(plan, "deposit"));
        order.addProperty("sussmsg", "缴租成功");
        order.addProperty("sussmsg1", "房租已缴至 " + str(plan, "end"));
        JsonArray money = plan.getAsJsonArray("money");
        order.add("money", money);
        JsonArray items = new JsonArray();
        for (int i = 0; i < money.size() - 1; i++) items.add(money.get(i));
        order.add("pay_ar", items);
        return order;
    }

    /**
     * Takes the user's unused coupon of the id off the rent order ("" for none): a "优惠券" row before "共计"
     * and a lower amount. A coupon the order held before and no longer uses is given back.
     */
    private static void coupon(JsonObject user, JsonObject order, String couponId) {
        String held = str(order, "bonus_id");
        if (!held.isEmpty() && !held.equals(couponId)) {
            JsonObject old = AccountApi.find(array(user, "coupons"), "id", held);
            if (old != null) old.addProperty("status", "0");
            order.addProperty("bonus_id", "");
        }
        if (couponId.isEmpty()) return;
        JsonObject c = AccountApi.find(array(user, "coupons"), "id", couponId);
        if (c == null) throw new ApiError("-3", "优惠券不存在");
        if (!couponId.equals(held) && !"0".equals(str(c, "status"))) throw new ApiError("-1", "优惠券不可用");
        BigDecimal amount = dec(str(order, "amount"));
        if (amount.compareTo(dec(str(c, "min_goods_amount"))) < 0) {
            throw new ApiError("-1", "订单未满" + str(c, "min_goods_amount") + "元，不能使用该优惠券");
        }
        c.addProperty("status", "1");
        order.addProperty("bonus_id", couponId);
        BigDecimal pay = amount.subtract(dec(str(c, "money"))).max(BigDecimal.ZERO);
        order.addProperty("amount", Store.money(pay));
        JsonArray money = order.getAsJsonArray("money");
        JsonObject row = o("title", "优惠券", "val", "-" + str(c, "money"));
        money.set(money.size() - 1, row);
        money.add(o("title", "共计", "val", Store.money(pay)));
        order.getAsJsonArray("pay_ar").add(row);
    }

    /** The PayRentRes answer of a rent order: paid in the app or by bank transfer, no contract step. */
    private JsonObject payRent(JsonObject lease, JsonObject order) {
        return offline(store, order, o("o_sn", str(order, "o_sn"), "o_type", str(order, "o_type"), "money", order.get("money"),
                "contractdata", o("osn", str(lease, "o_sn"), "qian", "0", "upidcard", "0")));
    }

    private JsonObject electricityOrder(JsonObject user, JsonObject room, BigDecimal amount) {
        JsonObject order = store.newOrder(user, "5", Store.money(amount));
        roomFields(order, room);
        order.addProperty("sub_type", "5");
        order.addProperty("meter", str(room, "meter"));
        order.addProperty("kwh", Store.money(amount.divide(electricityPrice(room), 2, RoundingMode.DOWN)));
        order.addProperty("type_name", "电费");
        order.addProperty("subject", "电费充值");
        order.addProperty("sussmsg", "充值成功");
        return order;
    }

    private JsonObject billCommit(JsonObject order, String type) {
        return offline(store, order, o("o_sn", str(order, "o_sn"), "o_type", type, "total_amount", str(order, "amount")));
    }

    /**
     * The offline-payment fields of a payment answer (CredentialsInfo): for an order of a project that takes payment
     * by bank transfer (its "transfer" account in the seed) offlinepay "1" and the account, else "0" (paid in the app).
     */
    static JsonObject offline(Store store, JsonObject order, JsonObject data) {
        JsonObject project = store.catalog("project").get(str(order, "projects_id"));
        JsonObject transfer = project != null && project.has("transfer") ? project.getAsJsonObject("transfer") : new JsonObject();
        data.addProperty("offlinepay", transfer.size() > 0 ? "1" : "0");
        for (String f : new String[]{"bankname", "openbank", "bankcode", "zfbpic", "wxpic", "yhpic"}) data.addProperty(f, str(transfer, f));
        data.add("note", transfer.has("note") ? transfer.get("note").deepCopy() : new JsonArray());
        return data;
    }

    /** What the user has to pay: rent to renew (type "3", oid the lease) and the unpaid bills of the bill catalog. */
    private List<JsonObject> pending(JsonObject user) {
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject lease : homes(user, false)) {
            if (!"true".equals(str(lease, "can_pay")) || str(lease, "paid_until").isEmpty()
                    || day(str(lease, "paid_until")).isAfter(LocalDate.now().plusDays(30))) {
                continue;
            }
            JsonObject plan = plan(lease, str(lease, "pay_type"), new ArrayList<>());
            bills.add(o("oid", str(lease, "id"), "type", "3", "type_name", "续租", "rooms_id", str(lease, "rooms_id"),
                    "project_title", str(lease, "projects_title"), "house_title", str(lease, "house_number"),
                    "room_num", str(lease, "room_num"), "desc", "房租缴至" + str(lease, "paid_until") + "，请及时续租",
                    "count", str(plan, "count")));
        }
        for (JsonObject bill : store.catalog("bill").values()) {
            if (!str(bill, "mobile").equals(str(user, "mobile")) || MineApi.billPaid(store, bill)) continue;
            JsonObject r = store.catalog("room").get(str(bill, "rooms_id"));
            bills.add(o("oid", str(bill, "id"), "type", str(bill, "o_type"), "type_name", str(bill, "type_name"),
                    "rooms_id", str(bill, "rooms_id"), "project_title", r == null ? "" : str(r, "projects_title"),
                    "house_title", r == null ? "" : str(r, "house_number"), "room_num", r == null ? "" : str(r, "room_num"),
                    "desc", MineApi.first(bill, "desc", "message", "type_name"), "count", str(bill, "count")));
        }
        return bills;
    }

    // ---- look-ups ----

    private JsonObject project(String id) {
        JsonObject p = store.catalog("project").get(id);
        if (p == null) throw new ApiError("-3", "项目不存在");
        return p;
    }

    private JsonObject model(String id) {
        JsonObject m = store.catalog("model").get(id);
        if (m == null) throw new ApiError("-3", "户型不存在");
        return m;
    }

    private JsonObject room(String id) {
        JsonObject r = store.catalog("room").get(id);
        if (r == null) throw new ApiError("-3", "房间不存在");
        return r;
    }

    private List<JsonObject> modelsOf(String projectId) {
        List<JsonObject> models = new ArrayList<>();
        for (JsonObject m : store.catalog("model").values()) {
            if (str(m, "projects_id").equals(projectId)) models.add(m);
        }
        return models;
    }

    private List<JsonObject> roomsOf(String modelId) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject r : store.catalog("room").values()) {
            if (str(r, "model_id").equals(modelId)) rooms.add(r);
        }
        return rooms;
    }

    /** A room holds a lease until the lease ends. */
    private boolean taken(String roomId) {
        for (JsonObject lease : store.catalog("lease").values()) {
            if (str(lease, "rooms_id").equals(roomId) && !"ended".equals(str(lease, "state"))) return true;
        }
        return false;
    }

    /** The room of the id, free; or the first free room of the room type of the id. */
    private JsonObject freeRoom(String id) {
        JsonObject r = store.catalog("room").get(id);
        if (r != null) {
            if (taken(id)) throw new ApiError("-1", "该房间已被预订");
            return r;
        }
        for (JsonObject room : roomsOf(model(id).get("id").getAsString())) {
            if (!taken(str(room, "id"))) return room;
        }
        throw new ApiError("-1", "该户型暂无空房");
    }

    private JsonObject ownLease(JsonObject user, String id) {
        for (JsonObject lease : leases(store, user)) {
            if (str(lease, "id").equals(id)) return lease;
        }
        throw new ApiError("-3", "数据不存在");
    }

    private JsonObject payableLease(JsonObject user, String id) {
        JsonObject lease = ownLease(user, id);
        if (!"true".equals(str(lease, "can_pay"))) throw new ApiError("-1", "当前租约无需缴租");
        return lease;
    }

    /** The leases the user lives under (moving out included); with cotenants, also those the user shares. */
    private List<JsonObject> homes(JsonObject user, boolean withCotenants) {
        sync(store);
        List<JsonObject> homes = new ArrayList<>();
        for (JsonObject lease : store.catalog("lease").values()) {
            String state = str(lease, "state");
            if (!"living".equals(state) && !"returning".equals(state)) continue;
            if (str(lease, "mobile").equals(str(user, "mobile"))
                    || (withCotenants && AccountApi.find(array(lease, "cotenants"), "mobile", str(user, "mobile")) != null)) {
                homes.add(lease);
            }
        }
        return homes;
    }

    private JsonObject home(JsonObject user, String roomId) {
        for (JsonObject lease : homes(user, true)) {
            if (str(lease, "rooms_id").equals(roomId)) return lease;
        }
        throw new ApiError("-3", "您没有该房间的权限");
    }

    /** The project of the user's first home; "" for a guest and a user without a home. */
    private String homeProject(JsonObject user) {
        if (user != null) {
            for (JsonObject lease : homes(user, false)) return str(lease, "projects_id");
        }
        return "";
    }

    private JsonObject manager(JsonObject project, String uid) {
        JsonArray managers = project.getAsJsonArray("managers");
        JsonObject manager = AccountApi.find(managers, "uid", uid);
        return manager != null ? manager : managers.get(0).getAsJsonObject();
    }

    /** The user's own function codes (set_custom_function's "a,b,c"), else the four the app starts with. */
    private static JsonArray functions(JsonObject user) {
        String codes = user == null || str(user, "function_code").isEmpty() ? "a,b,c,d" : str(user, "function_code");
        JsonArray functions = new JsonArray();
        for (String code : codes.split(",")) {
            if (!code.trim().isEmpty()) functions.add(code.trim());
        }
        return functions;
    }

    /** The goods of the home project: none without one. */
    private List<JsonObject> recommendedGoods(String projectId) {
        List<JsonObject> goods = new ArrayList<>(store.catalog("goods").values());
        return goods.subList(0, projectId.isEmpty() ? 0 : Math.min(4, goods.size()));
    }

    /** The meter's kWh: the seed balance and what the paid electricity orders bought. */
    private BigDecimal balance(JsonObject room) {
        BigDecimal kwh = dec(str(room, "balance"));
        for (JsonObject order : store.orders.values()) {
            if ("5".equals(str(order, "o_type")) && "1".equals(str(order, "status")) && str(room, "id").equals(str(order, "rooms_id"))) {
                kwh = kwh.add(dec(str(order, "kwh")));
            }
        }
        return kwh;
    }

    private BigDecimal electricityPrice(JsonObject room) {
        return dec(str(project(str(room, "projects_id")), "electricity_price"));
    }

    /** The meter's daily use from the first of the month two months back to yesterday, the seed pattern repeated. */
    private static List<JsonObject> readings(JsonObject room) {
        List<JsonObject> readings = new ArrayList<>();
        JsonArray pattern = room.getAsJsonArray("daily_kwh");
        if (pattern.size() == 0) return readings;
        LocalDate day = LocalDate.now().withDayOfMonth(1).minusMonths(2);
        for (int i = 0; day.isBefore(LocalDate.now()); i++, day = day.plusDays(1)) {
            readings.add(o("date", day.format(DAY), "electricity", pattern.get(i % pattern.size()).getAsString()));
        }
        return readings;
    }

    private void unlockRecord(JsonObject user, JsonObject lease, String type, String time) {
        JsonObject record = o("id", store.newId(), "mobile", str(user, "mobile"), "rooms_id", str(lease, "rooms_id"),
                "project_title", str(lease, "projects_title"), "house_title", str(lease, "house_number"),
                "room_num", str(lease, "room_num"), "type", type, "created_at", time);
        store.catalog("unlock").put(str(record, "id"), record);
    }

    /** The new lock password of the field: six digits, confirmed. */
    private static String newPassword(Req req, String field) {
        String password = req.need(field);
        if (!password.matches("\\d{6}")) throw new ApiError("-2", "密码须为6位数字");
        if (!password.equals(req.str("confirm_password"))) throw new ApiError("-2", "两次输入的密码不一致");
        return password;
    }

    private JsonArray otherPrices(List<String> ids) {
        JsonArray others = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("other_price")) {
            if (ids.contains(str(e.getAsJsonObject(), "id"))) others.add(e);
        }
        return others;
    }

    /** The choices of a list with the chosen one marked selected "1". */
    private static JsonArray options(JsonArray choices, String chosen) {
        JsonArray options = new JsonArray();
        for (JsonElement e : choices) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("selected", str(c, "id").equals(chosen) ? "1" : "0");
            options.add(c);
        }
        return options;
    }

    private static String optionName(JsonArray choices, String id) {
        JsonObject choice = AccountApi.find(choices, "id", id);
        return choice == null ? "" : str(choice, "name");
    }

    // ---- small helpers ----

    /** Every endpoint of the area sees the leases up to date with the orders paid since. */
    private void route(BackendServer server, String path, BackendServer.Handler handler) {
        server.route(path, req -> {
            sync(store);
            return handler.handle(req);
        });
    }

    /** The caller when the app sent a token (the home screens are open to guests). */
    private static JsonObject optionalUser(Req req) {
        return req.str("token").isEmpty() ? null : req.user();
    }

    private static boolean first(JsonObject lease) {
        return "1".equals(str(lease, "is_first_rent"));
    }

    /** Pay types: "1" quarterly, "2" monthly, "3" half-yearly, "4" yearly. */
    private static int planMonths(String payType) {
        switch (payType) {
            case "1":
                return 3;
            case "2":
                return 1;
            case "3":
                return 6;
            case "4":
                return 12;
            default:
                return 0;
        }
    }

    /** The per-month price of a room type under the pay type. */
    private static String priceField(String payType) {
        switch (payType) {
            case "1":
                return "quarter_rental";
            case "3":
                return "six_months";
            case "4":
                return "year_rental";
            default:
                return "monthly";
        }
    }

    private static String payTypeName(String payType) {
        switch (payType) {
            case "1":
                return "季付";
            case "2":
                return "月付";
            case "3":
                return "半年付";
            case "4":
                return "年付";
            default:
                return "";
        }
    }

    /** Lease terms: "1" a year, "2" half a year, "3" three months. */
    private static int termMonths(String orderType) {
        switch (orderType) {
            case "1":
                return 12;
            case "2":
                return 6;
            case "3":
                return 3;
            default:
                return 0;
        }
    }

    private static String name(JsonObject user) {
        return str(user, "realname").isEmpty() ? str(user, "nickname") : str(user, "realname");
    }

    private static String mask(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private static void roomFields(JsonObject order, JsonObject room) {
        order.addProperty("rooms_id", str(room, "id"));
        order.addProperty("projects_id", str(room, "projects_id"));
        order.addProperty("projects_title", str(room, "projects_title"));
        order.addProperty("house_number", str(room, "house_number"));
        order.addProperty("room_num", str(room, "room_num"));
    }

    private static JsonArray pictures(JsonObject p) {
        JsonArray pics = new JsonArray();
        for (JsonElement pic : p.getAsJsonArray("pics")) pics.add(o("big_pic", pic.getAsString()));
        return pics;
    }

    private static JsonObject location(JsonObject p) {
        return o("longitude", str(p, "longitude"), "latitude", str(p, "latitude"));
    }

    private static JsonObject share(String title, String desc) {
        return o("share_title", title, "share_desc", desc, "share_url", "");
    }

    private static JsonObject kv(String title, String value) {
        return o("title", title, "value", value);
    }

    /** The next days from today, yyyy-MM-dd. */
    private static JsonArray nextDays(int count) {
        JsonArray days = new JsonArray();
        for (int i = 0; i < count; i++) days.add(LocalDate.now().plusDays(i).format(DAY));
        return days;
    }

    /** A filter of "-"-joined ids: empty matches all, else the value must be one of them. */
    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || Arrays.asList(filter.split("-")).contains(value);
    }

    private static boolean matchesAny(String filter, JsonArray values) {
        if (filter.isEmpty()) return true;
        for (String id : filter.split("-")) {
            if (MineApi.contains(values, id)) return true;
        }
        return false;
    }

    private static boolean inRange(BigDecimal value, String min, String max) {
        return (min.isEmpty() || value.compareTo(dec(min)) >= 0) && (max.isEmpty() || value.compareTo(dec(max)) <= 0);
    }

    /** Page number page (from 1) of the items. */
    private static List<JsonObject> pageOf(List<JsonObject> items, int page, int size) {
        int from = Math.max(0, page - 1) * size;
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() > 0) return amount;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiError("-2", "金额不正确");
    }

    private static BigDecimal dec(String text) {
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static LocalDate day(String text) {
        return LocalDate.parse(text.substring(0, 10), DAY);
    }

    /** A day the app sent as yyyy-MM-dd or yyyy/MM/dd (the reserve form's); null for none. */
    private static LocalDate parseDay(String text) {
        try {
            return text.length() < 10 ? null : day(text.replace('/', '-'));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Seconds since 1970 of a "yyyy-MM-dd[ HH:mm:ss]" time (the app formats them itself); 0 for none. */
    private static long seconds(String time) {
        if (time.isEmpty()) return 0;
        LocalDateTime t = time.length() > 10 ? LocalDateTime.parse(time, TIME) : day(time).atStartOfDay();
        return t.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** A JSON object of name, value pairs (strings, numbers, booleans, JSON or lists of JSON objects). */
    private static JsonObject o(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value == null) {
                o.add(name, JsonNull.INSTANCE);
            } else if (value instanceof JsonElement) {
                o.add(name, (JsonElement) value);
            } else if (value instanceof Collection) {
                o.add(name, BackendServer.GSON.toJsonTree(value));
            } else if (value instanceof Number) {
                o.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                o.addProperty(name, (Boolean) value);
            } else {
                o.addProperty(name, value.toString());
            }
        }
        return o;
    }
}
