/*
 * Hosts the live-order screen. A header picker (LiveOrderPop) selects one of seven order-list
 * fragments, and they are shown one at a time in a single frame by hiding the previous fragment
 * rather than replacing it. onCreate builds the fragment list first, reusing any fragment the
 * fragment manager kept under its position tag, so the picker's initial selection can be shown at
 * once. The activity owns the message, status-change and rating dialogs that fragments call, and
 * forwards confirmations to the current fragment when it is a LiveOrderFragment. That fragment
 * also reloads its tabs after a successful payment result.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.pop.LiveOrderPop;
import com.lannovia.hippocommune_android.view.pop.MessageDialog;
import com.lannovia.hippocommune_android.view.pop.TipConfirmDialog;
import com.lannovia.hippocommune_android.view.pop.ViewRatingDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveOrderActivity extends LoadingActivity {
    /**
     * Checked in onActivityResult: a RESULT_OK for this code makes the current order fragment
     * reload all its tabs.
     */
    private static final int REQUEST_PAY = 0x60;

    @BindView(R.id.relative_header_live_order)
    RelativeLayout headerRelative;
    @BindView(R.id.image_indicator_expand)
    ImageView expandIndicatorImage;
    @BindView(R.id.text_title_header_activity_live_order)
    TextView titleText;
    @BindView(R.id.frame_fragment_activity_live_order)
    FrameLayout orderListFrame;

    /**
     * The picker's selected position is used directly as an index into fragmentList, so its item
     * order has to match the order in initFragment.
     */
    private LiveOrderPop selectPop;

    private MessageDialog messageDialog;
    private TipConfirmDialog confirmDialog;
    private ViewRatingDialog ratingDialog;

    /**
     * Holds seven fragments indexed by picker position; the same index, as a string, is the
     * fragment tag that findRestored looks up after re-creation.
     */
    private List<BaseFragment> fragmentList;
    /**
     * Null until the first showFragment call, which makes that call take the branch that hides
     * restored fragments.
     */
    private BaseFragment currentFragment;
    /**
     * Accumulated rotation of the expand arrow; show and dismiss each add 180, e.g. 0 to 180 on
     * show, then 180 to 360 on dismiss, which flips it back.
     */
    private int currentDegree = 0;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_order);
        ButterKnife.bind(this);
        // initFragment must run before initField, because initField immediately indexes
        // fragmentList to show the default selection.
        initFragment();
        initField();
        initView();

        // Created once here and reused by every show method below.
        messageDialog = new MessageDialog(this);
        confirmDialog = new TipConfirmDialog(this);
        ratingDialog = new ViewRatingDialog(this);

        // Confirming a status change closes the dialog; only a LiveOrderFragment is then told to
        // reload all its tabs.
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                if (currentFragment instanceof LiveOrderFragment)
                    ((LiveOrderFragment) currentFragment).refreshAllTabData();
            }
        });
    }

    private void initField() {
        selectPop = new LiveOrderPop(this, headerRelative);
        selectPop.setOnOperationChangedListener(new LiveOrderPop.OnOperationChangedListener() {
            @Override
            public void onSelectItemChanged(int position, String item) {
                // One selection switches the list, updates the title and closes the picker
                // together.
                changeGoodsOrderList(position);
                titleText.setText(item);
                selectPop.dismiss();
            }

            @Override
            public void onShowPickerListener() {
                // Starting from currentDegree lets each animation continue from the arrow's
                // present angle instead of snapping back to 0.
                ObjectAnimator animator = ObjectAnimator.ofFloat(expandIndicatorImage, "rotation", currentDegree, currentDegree + 180);
                animator.setDuration(200).start();
                currentDegree = currentDegree + 180;
            }

            @Override
            public void onDismissPickerListener() {
                // Dismiss also adds 180 rather than subtracting, so a show followed by a dismiss
                // leaves the arrow at 360, which looks the same as 0.
                ObjectAnimator animator = ObjectAnimator.ofFloat(expandIndicatorImage, "rotation", currentDegree, currentDegree + 180);
                animator.setDuration(200).start();
                currentDegree = currentDegree + 180;
            }
        });

        // Shows the picker's default selection at start-up, so a list is visible before the picker
        // is ever opened.
        int position = selectPop.getSelectPosition();
        String defaultText = selectPop.getSelectTitle();

        titleText.setText(defaultText);
        showFragment(fragmentList.get(position), position);
    }

    private void initView() {

    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(findRestored(0, new BreakfastOrderFragment()));                 //早餐
        fragmentList.add(findRestored(1, GoodsOrderFragment.newInstance("1")));
        fragmentList.add(findRestored(2, GoodsOrderFragment.newInstance("2")));
        fragmentList.add(findRestored(3, GoodsOrderFragment.newInstance("3")));
        fragmentList.add(findRestored(4, ClothesOrderFragment.newInstance("6")));                 //洗衣
        fragmentList.add(findRestored(5, new CleanOrderFragment()));                     //保洁
        fragmentList.add(findRestored(6, new FixOrderFragment()));                       //维修
    }

    /**
     * Returns the BaseFragment the fragment manager already holds under this position's tag, as
     * after re-creation; the new instance is used only when none is found, so restored fragments
     * are not added twice.
     */
    private BaseFragment findRestored(int position, BaseFragment created) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(position));
        return restored instanceof BaseFragment ? (BaseFragment) restored : created;
    }

    /**
     * A null slot is ignored; a position outside 0 to 6 throws from List.get.
     */
    public void changeGoodsOrderList(int position) {
        BaseFragment fragment = fragmentList.get(position);
        if (fragment != null) {
            showFragment(fragment, position);
        }
    }

    /**
     * Switches with hide and show so each fragment keeps its view and state; the position string
     * becomes the tag that findRestored looks for. Passing the fragment that is already current
     * does nothing.
     */
    private void showFragment(@NonNull BaseFragment fragment, int position) {
        if (!fragment.equals(currentFragment)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                if (!fragment.isAdded()) {
                    // A fragment never added yet is added under its tag while the old one is
                    // hidden.
                    transaction.hide(currentFragment).add(R.id.frame_fragment_activity_live_order, fragment, String.valueOf(position));
                } else {
                    transaction.hide(currentFragment).show(fragment);
                }
            } else {
                // On the first call nothing is current; fragments restored by the fragment manager
                // are hidden, and this fragment is shown if restored or added otherwise.
                for (BaseFragment other : fragmentList) {
                    // Restored fragments may all be attached and visible after re-creation; hiding
                    // every one except the target leaves a single list on screen.
                    if (other != fragment && other.isAdded()) {
                        transaction.hide(other);
                    }
                }
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.frame_fragment_activity_live_order, fragment, String.valueOf(position));
                }
            }
            // commit only schedules the transaction, but currentFragment changes at once, so a
            // following call compares against the new fragment.
            currentFragment = fragment;
            transaction.commit();
        }
    }

    @Override
    public View getAnchor() {
        return headerRelative;
    }

    @OnClick(R.id.frame_header_back_activity_live_order)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.relative_title_header)
    public void onHeaderClick() {
        if (selectPop != null) {
            selectPop.showPicker();
        }
    }

    /**
     * The confirm listener is replaced on each call so it reaches whichever fragment is current at
     * click time; if that is not a LiveOrderFragment, the dialog stays open.
     */
    public void showMessageDialog(String title, String hint) {
        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentFragment instanceof LiveOrderFragment) {
                    String remark = messageDialog.getContent();
                    ((LiveOrderFragment) currentFragment).onMessageDialogConfirm(remark);
                    messageDialog.dismiss();
                }
            }
        });
        messageDialog.show(title, hint);
    }

    /**
     * Same flow as the String version, with titles and hints taken from string resources.
     */
    public void showMessageDialog(@StringRes int title, @StringRes int hint) {
        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentFragment instanceof LiveOrderFragment) {
                    String remark = messageDialog.getContent();
                    ((LiveOrderFragment) currentFragment).onMessageDialogConfirm(remark);
                    messageDialog.dismiss();
                }
            }
        });
        messageDialog.show(title, hint);
    }

    public void showRatingDialog(int evaluate, @NonNull String content) {
        ratingDialog.show(evaluate, content);
    }

    public void showStatusChangeDialog(String title, String message) {
        confirmDialog.show(title, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for REQUEST_PAY reloads the current LiveOrderFragment; every other
        // result goes only to super.
        if (resultCode == RESULT_OK && REQUEST_PAY == requestCode && currentFragment != null)
            if (currentFragment instanceof LiveOrderFragment)
                ((LiveOrderFragment) currentFragment).refreshAllTabData();
    }
}
