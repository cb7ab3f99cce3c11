/*
 * Shows a card screen with four tabs (home, serve, trends, introduce), each backed by its own
 * fragment in one container. A fragment is created the first time its tab is selected and added to
 * the container. After that it is only hidden and shown, so each tab keeps its state while another
 * is visible. Every switch first runs goneFragment to hide whatever exists, then shows or adds the
 * chosen fragment and sets the title for that tab. On recreation the fragment manager has already
 * restored the added fragments, so onCreate finds them by type before anything is hidden or
 * created, and no second copy gets added.
 */
package com.zaldalia.android.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.fragment.home.CardHomeFragment;
import com.zaldalia.android.fragment.home.CardIntroduceFragment;
import com.zaldalia.android.fragment.home.CardServeFragment;
import com.zaldalia.android.fragment.home.CardTrendsFragment;

public class LookCardActivity extends BaseActivity {


    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    FrameLayout frameLayout;
    RadioButton cardHome;
    RadioButton cardServe;
    RadioButton cardTrends;
    RadioButton cardIntroduce;
    RadioGroup redioGroup;
    /**
     * The four fragment fields are null until the tab is first selected or is found again after
     * recreation. A non-null field means the fragment has already been added to frameLayout.
     */
    private FragmentManager manager;
    private CardIntroduceFragment cardIntroduceFragment;
    private CardTrendsFragment cardTrendsFragment;
    private CardServeFragment cardServeFragment;
    private CardHomeFragment cardHomeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_card);
        // manager must be set before goneFragment and initView run, because both begin
        // transactions on it.
        manager = getSupportFragmentManager();
        ButterKnife.bind(this);
        // After recreation the manager has restored the added tabs; pick them up again.
        if (savedInstanceState != null) {
            // Each restored fragment is matched by its class, so the order of getFragments does
            // not matter. A type that is not found stays null and is created on first selection.
            for (Fragment fragment : manager.getFragments()) {
                if (fragment instanceof CardHomeFragment) {
                    cardHomeFragment = (CardHomeFragment) fragment;
                } else if (fragment instanceof CardServeFragment) {
                    cardServeFragment = (CardServeFragment) fragment;
                } else if (fragment instanceof CardTrendsFragment) {
                    cardTrendsFragment = (CardTrendsFragment) fragment;
                } else if (fragment instanceof CardIntroduceFragment) {
                    cardIntroduceFragment = (CardIntroduceFragment) fragment;
                }
            }
        }
        // Hides any restored fragments before initView shows the home one, so after recreation
        // only the home tab's content is visible.
        goneFragment();
        initView();
    }

    private void initView() {

        viewTitle.setText("首页");

        Drawable card_home = this.getResources().getDrawable(R.drawable.style_card_home);
        // setCompoundDrawables draws a drawable with the bounds it already has, so each icon is
        // given a 75 by 75 pixel size here and placed above the button text. Without setBounds the
        // icon would have zero size.
        card_home.setBounds(0, 0, 75, 75);
        cardHome.setCompoundDrawables(null, card_home, null, null);
        Drawable card_serve = this.getResources().getDrawable(R.drawable.style_card_serve);
        card_serve.setBounds(0, 0, 75, 75);
        cardServe.setCompoundDrawables(null, card_serve, null, null);
        Drawable card_trends = this.getResources().getDrawable(R.drawable.style_card_trends);
        card_trends.setBounds(0, 0, 75, 75);
        cardTrends.setCompoundDrawables(null, card_trends, null, null);
        Drawable card_introduce = this.getResources().getDrawable(R.drawable.style_card_introduce);
        card_introduce.setBounds(0, 0, 75, 75);
        cardIntroduce.setCompoundDrawables(null, card_introduce, null, null);

        // On first creation this adds the home fragment as the starting tab. After recreation the
        // restored one is shown instead of being added a second time.
        if(cardHomeFragment==null){
            cardHomeFragment = new CardHomeFragment();
            manager.beginTransaction().add(R.id.frameLayout,cardHomeFragment).commit();
        }else {
            manager.beginTransaction().show(cardHomeFragment).commit();
        }
        redioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // goneFragment commits its own hide transaction first, so the hiding and this show
                // or add are two separate commits.
                FragmentTransaction transaction = manager.beginTransaction();
                // Each case follows the same order: set the title, hide all, then add the fragment
                // on first use or show it. A checkedId that matches no case leaves the transaction
                // uncommitted and changes nothing.
                switch (checkedId) {
                    case R.id.card_home:
                        viewTitle.setText("首页");
                        goneFragment();
                        if (cardHomeFragment == null) {
                            cardHomeFragment = new CardHomeFragment();
                            transaction.add(R.id.frameLayout, cardHomeFragment).commit();
                        } else {
                            transaction.show(cardHomeFragment).commit();
                        }
                        break;
                    case R.id.card_serve:
                        viewTitle.setText("服务");
                        goneFragment();
                        if (cardServeFragment == null) {
                            cardServeFragment = new CardServeFragment();
                            transaction.add(R.id.frameLayout, cardServeFragment).commit();
                        } else {
                            transaction.show(cardServeFragment).commit();
                        }
                        break;
                    case R.id.card_trends:
                        viewTitle.setText("动态");
                        goneFragment();
                        if (cardTrendsFragment == null) {
                            cardTrendsFragment = new CardTrendsFragment();
                            transaction.add(R.id.frameLayout, cardTrendsFragment).commit();
                        } else {
                            transaction.show(cardTrendsFragment).commit();
                        }
                        break;
                    case R.id.card_introduce:
                        viewTitle.setText("介绍");
                        goneFragment();
                        if (cardIntroduceFragment == null) {
                            cardIntroduceFragment = new CardIntroduceFragment();
                            transaction.add(R.id.frameLayout, cardIntroduceFragment).commit();
                        } else {
                            transaction.show(cardIntroduceFragment).commit();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Hides every fragment created so far in one transaction. Null fields are skipped, because
     * those tabs were never added.
     */
    private void goneFragment() {
        FragmentTransaction transaction = manager.beginTransaction();
        if (cardHomeFragment != null) {
            transaction.hide(cardHomeFragment);
        }
        if (cardServeFragment != null) {
            transaction.hide(cardServeFragment);
        }
        if (cardTrendsFragment != null) {
            transaction.hide(cardTrendsFragment);
        }
        if (cardIntroduceFragment != null) {
            transaction.hide(cardIntroduceFragment);
        }
        // This commits even when all four fields are null, which gives an empty transaction.
        transaction.commit();
    }

    /**
     * Called by the binder's debounced listener on the close view; it takes no view argument
     * because close is the only click bound in this screen.
     */
    public void onViewClicked() {
        finish();
    }
}
