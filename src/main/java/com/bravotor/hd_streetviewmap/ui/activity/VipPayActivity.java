/*
 * Runs the VIP purchase screen on top of BaseVipPayActivity: a looping scenery banner with three
 * thumbnails, a horizontal list of VIP items, a grid of pay channels, an agreement checkbox, a
 * daily countdown and an auto-scrolling acclaim ticker. The base class hands the items to
 * onVipItemsLoaded, which fills the list, remembers a lifelong item and passes the default
 * position to selectVipItem. selectVipItem rebuilds the pay channels and the agreement text for
 * that item, and submitPay checks the agreement state before startPay or a confirmation dialog.
 * The base class reads the choice back through getSelectedVipItem and getSelectedPayChannel. Back
 * and the nav button both leave through handleVipStatus.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.StorageHolder;
import app.ads.mediation.AdMediationAdapter;
import app.tasks.PositionPostedTask;
import app.tasks.PostedTask;

import cn.hutool.core.date.DateUtil;

import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.databinding.ActivityVipPayBinding;
import com.bravotor.hd_streetviewmap.ui.adapter.PayTypeAdapter;
import com.bravotor.hd_streetviewmap.ui.adapter.VipFakeAcclaimAdapter;
import com.bravotor.hd_streetviewmap.ui.adapter.VipItemAdapter;
import com.bravotor.hd_streetviewmap.ui.dialog.VipAgreeAgreementDialog;
import com.bravotor.hd_streetviewmap.ui.dialog.VipAgreeTarget;
import com.bravotor.lib_base.base.BaseVipPayActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.ReportEventTypeEnum;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.lib_base.data.net.api.PostAppMatrixReportApi;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class VipPayActivity extends BaseVipPayActivity<ActivityVipPayBinding> {

    /**
     * Milliseconds left on the countdown, set by initCountdown and reduced by one second on each
     * updateCountdown.
     */
    public long countdownMillis = 0;
    public VipItemAdapter vipItemAdapter;
    public PayTypeAdapter payTypeAdapter;
    /**
     * Pixel size of 27dp, set in initView; stays 0 until then.
     */
    public int scrollThreshold = 0;
    // The acclaim ticker reached its last row; its next step scrolls back to the top.
    public boolean acclaimAtEnd = false;
    /**
     * Posted to the acclaim ticker two seconds after initView and carries this activity.
     */
    public final VipPayAutoScrollTask scrollRunnable =
            new VipPayAutoScrollTask(this);

    /**
     * Set in onVipItemsLoaded and read by handleVipStatus: a null value sends the user through
     * exitPage instead of a plain finish.
     */
    public GetVipItemsV2Api.GetVipItemsBean.DataDTO lifelongItem = null;


    @Override
    public final ActivityVipPayBinding createBinding(@NonNull LayoutInflater inflater) {
        return ActivityVipPayBinding.inflate(inflater);
    }


    @Override
    public final void initStatusBar() {
        // Light status and navigation icons over a transparent status bar; titleBar keeps the nav
        // button clear of the status bar area.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(false);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.navLeftButton);
        immersionBar.init();
    }


    @Override
    public final void initView() {
        super.initView();

        List<Integer> bannerData = new ArrayList<>();
        bannerData.add(R.drawable.decoration_nephogram);
        bannerData.add(R.drawable.decoration_street);
        bannerData.add(R.drawable.decoration_mountains);
        binding.ivTopShowScenery.addBannerLifecycleObserver(this);
        // The true argument makes the banner loop, which adds the extra leading page that
        // onSingleClick accounts for.
        binding.ivTopShowScenery.setAdapter(new BannerResourceAdapter(bannerData), true);
        binding.ivTopShowScenery.setIndicator(new CircleIndicator(this), false);
        binding.ivTopShowScenery.addOnPageChangeListener
                (new PageChangeDispatcher(this, 3));

        vipItemAdapter = new VipItemAdapter();
        binding.rcvVipItemList.setLayoutManager(new LinearLayoutManager
                (this, RecyclerView.HORIZONTAL, false));
        binding.rcvVipItemList.setAdapter(vipItemAdapter);
        vipItemAdapter.setOnItemClickListener
                (new VipPayTypeCallback(this, 0));


        payTypeAdapter = new PayTypeAdapter();
        // Two columns only until the first selectVipItem, which swaps in a grid with one column
        // per channel.
        binding.rcvPayType.setLayoutManager(new GridLayoutManager
                (this, 2));
        binding.rcvPayType.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener
                (new VipPayTypeCallback(this, 1));

        AdMediationAdapter.applyRoundCorner(binding.ivScenery1
                , (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.dp_10));
        AdMediationAdapter.applyRoundCorner(binding.ivScenery2
                , (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.dp_10));
        AdMediationAdapter.applyRoundCorner(binding.ivScenery3
                , (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.dp_10));


        // These six views are the ones handled in onSingleClick.
        setClickViews(binding.ivScenery1, binding.ivScenery2, binding.ivScenery3, binding.navLeftButton, binding.btnRechargeVip, binding.ivVipAgreementCheck);

        // Starts the countdown chain; each updateCountdown posts the next step itself.
        initCountdown();

        // 500 random masked phone numbers with a membership message for the acclaim ticker
        List<String> fakeData = new ArrayList<>();
        for (int i = 0; i < 500; i++) {
            StringBuilder fakeString = new StringBuilder();
            int numberLeft = cn.hutool.core.util.RandomUtil.randomInt(0,4);
            int rightDescription = cn.hutool.core.util.RandomUtil.randomInt(0,4);
            if (numberLeft == 0){
                fakeString.append("159");
            }else if (numberLeft == 1){
                fakeString.append("138");
            }else if (numberLeft == 2){
                fakeString.append("139");
            }else if (numberLeft == 3){
                fakeString.append("180");
            }else if (numberLeft == 4){
                fakeString.append("150");
            }
            fakeString.append("****");
            // Adds a four-digit random suffix after the masked middle.
            fakeString.append(cn.hutool.core.util.RandomUtil.randomInt(1321,7628));
            if (rightDescription == 0){
                fakeString.append("五分钟前成为了终身会员");
            }else if (rightDescription == 1){
                fakeString.append("刚刚成为了终身会员");
            }else if (rightDescription == 2){
                fakeString.append("一分钟前成为了终身会员");
            }else if (rightDescription == 3){
                fakeString.append("三分钟前成为了终身会员");
            }else if (rightDescription == 4){
                fakeString.append("十分钟前成为了终身会员");
            }
            fakeData.add(fakeString.toString());
        }

        VipFakeAcclaimAdapter acclaimAdapter = new VipFakeAcclaimAdapter();
        binding.recFakeAcclaim.setLayoutManager(new LinearLayoutManager
                (this, RecyclerView.VERTICAL, false));
        binding.recFakeAcclaim.setAdapter(acclaimAdapter);
        acclaimAdapter.setList(fakeData);

        // Nested scrolling is turned off and touches go to VipPayTouchBlocker, so the list is
        // moved by scrollRunnable and VipPayScrollListener.
        binding.recFakeAcclaim.setNestedScrollingEnabled(false);
        binding.recFakeAcclaim.setOnTouchListener
                (new VipPayTouchBlocker());
        binding.recFakeAcclaim.addOnScrollListener
                (new VipPayScrollListener(this));

        scrollThreshold = (int)getResources().getDimension(com.bravotor.lib_base.R.dimen.dp_27);
        binding.recFakeAcclaim.postDelayed(scrollRunnable, 2000);

    }

    @Override
    public final void onVipItemsLoaded(List<GetVipItemsV2Api.GetVipItemsBean.DataDTO> items) {
        // Cleared first so a reload without any matching item leaves no lifelong item from an
        // earlier list.
        lifelongItem = null;

        // Items that arrive before initView has built the adapter are dropped.
        if (vipItemAdapter == null) {
            return;
        }
        List<GetVipItemsV2Api.GetVipItemsBean.DataDTO> filteredData =
                (List<GetVipItemsV2Api.GetVipItemsBean.DataDTO>) items.stream()
                .filter(new VipListFilter(3)).collect(Collectors.toList());
        vipItemAdapter.setList(filteredData);

        int defaultSelectedPosition = -1;
        // Scans the full list, not the filtered one. lifelongItem ends as the last item whose
        // memberPayType is not 0 (a null type counts), and the default position ends as the index
        // of the last item with defaultEnabled true, or -1 if none.
        for (int i = 0; i < items.size(); i++) {
            GetVipItemsV2Api.GetVipItemsBean.DataDTO item = items.get(i);
            if (!Objects.equals(item.getMemberPayType(), 0)){
                lifelongItem = item;
            }
            if (Objects.equals(item.getDefaultEnabled(), true)) {
                defaultSelectedPosition = i;
            }
        }

        // Fallback: the last item flagged lifelong, used only when every item has memberPayType 0.
        if (lifelongItem == null){
            for (GetVipItemsV2Api.GetVipItemsBean.DataDTO item : items) {
                if (Objects.equals(item.getLifelong(), true)) {
                    lifelongItem = item;
                }
            }
        }

        selectVipItem(defaultSelectedPosition);
    }


    @Override
    public void onClick(View v) { }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);

        // The three thumbnails ivScenery1 to 3 map to banner pages 0, 1 and 2. This follows the order
        // of bannerData in initView.
        // The looping banner holds a copy of the last page before the first: page i is its item i + 1.
        if (binding.ivScenery1 == v) {
            binding.ivTopShowScenery.setCurrentItem(1);
            updateDotIndicator(0);
        } else if (binding.ivScenery2 == v) {
            binding.ivTopShowScenery.setCurrentItem(2);
            updateDotIndicator(1);
        } else if (binding.ivScenery3 == v) {
            binding.ivTopShowScenery.setCurrentItem(3);
            updateDotIndicator(2);
        }

        else if (binding.navLeftButton == v) {

            handleVipStatus();

        } else if (binding.btnRechargeVip == v) {
            submitPay();
        } else if (binding.ivVipAgreementCheck == v) {
            GetVipItemsV2Api.GetVipItemsBean.DataDTO selectedItem =
                    vipItemAdapter.getSelectedItem();
            toggleAgreement(selectedItem);
        }
    }

    @Override
    public final void handleVipStatus() {
        // A VIP user, or a list with no lifelong item, leaves through exitPage and its splash
        // routing; any other case just closes this screen.
        if (MyBaseConfig.isVipUser()) {
            exitPage();
            return;
        }
        if (lifelongItem == null) {
            exitPage();
            return;
        }
        finish();
    }

    @Override
    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO getSelectedVipItem() {
        if (vipItemAdapter == null) {
            return null;
        }
        return vipItemAdapter.getSelectedItem();
    }

    @Override
    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO getSelectedPayChannel() {
        if (payTypeAdapter == null) {
            return null;
        }
        GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO selectedChannel = null;
        // A position of -1 or one past the end of the current list gives null instead of an
        // exception.
        int selectedIndex = payTypeAdapter.selectedPosition;
        if (selectedIndex >= 0 && selectedIndex < payTypeAdapter.getItemCount()) {
            selectedChannel = payTypeAdapter.getData().get(selectedIndex);
        }
        return selectedChannel;
    }

    @Override
    public final void onBackPressedAction() {
        handleVipStatus();
    }





    public final void selectVipItem(int position) {
        // An out-of-range position (such as -1 when no item is default) skips the rebuild but
        // still goes on to set the selection below.
        if (position >= 0 && position < vipItemAdapter.getItemCount()) {
            GetVipItemsV2Api.GetVipItemsBean.DataDTO selected =
                    vipItemAdapter.getData().get(position);

            // Delayed so the scroll view can lay out the new selection before the
            // PositionPostedTask for this position runs.
            binding.scrollView.postDelayed(
                    new PositionPostedTask(this, position, 2),
                    100);

            if (selected != null && selected.getPrice() != null) {
                // 上报事件
                PostAppMatrixReportApi.sendAppMatrixReport("VipItem_Click"
                        , ReportEventTypeEnum.commom, selected.getPrice() + "", "会员付费项_点击");

                // 更新支付方式列表
                List<GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO> channels = selected.getPayChannelList();
                GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO selectedPayChannel;
                // Takes the channel chosen in the old list before setList replaces it, so the same
                // pay type can stay selected for the new item.
                int selectedIndex = payTypeAdapter.selectedPosition;
                if (selectedIndex >= 0 && selectedIndex < payTypeAdapter.getItemCount()) {
                    selectedPayChannel = payTypeAdapter.getData().get(selectedIndex);
                }else{
                    selectedPayChannel = null;
                }

                List<GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO> filteredData =
                        (List<GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO>) channels.stream()
                        .filter(new VipListFilter(4)).collect(Collectors.toList());

                // With no earlier channel, the last channel marked selected wins; otherwise the
                // last one with the same pay type. -1 if neither matches.
                int selectedCheckedPayTypePosition = -1;
                for (int i = 0; i < filteredData.size(); i++) {
                    if (selectedPayChannel == null){
                        if (Objects.equals(filteredData.get(i).getSelected(), Boolean.TRUE)) {
                            selectedCheckedPayTypePosition = i;
                        }
                    }else{
                        if (Objects.equals(filteredData.get(i).getPayType(), selectedPayChannel.getPayType())) {
                            selectedCheckedPayTypePosition = i;
                        }
                    }
                }

                // One column per channel puts all channels in a single row; an empty list still
                // needs a span count of at least 1.
                int spanCount = filteredData.size();
                if (spanCount <= 0){
                    spanCount = 1;
                }
                binding.rcvPayType.setLayoutManager(new GridLayoutManager(this, spanCount));
                // The position is set before setList() swaps in the new channel list, so the new rows
                // bind with it.
                payTypeAdapter.selectedPosition = selectedCheckedPayTypePosition;
                payTypeAdapter.notifyDataSetChanged();
                payTypeAdapter.setList(filteredData);

                // memberPayType 0 gets the shorter service agreement text; any other value, null
                // included, gets the renewal text.
                boolean isSubscription = java.util.Objects.equals(selected.getMemberPayType(), 0);

                int themeBrandColor = getColor(com.bravotor.lib_base.R.color.color_0285FF);
                SpannableStringBuilder payAgreement = new SpannableStringBuilder();
                if (!isSubscription){
                    payAgreement.append("阅读并同意《会员服务及续费协议》");
                    // Span 5 to 16 covers the bracketed title after the five leading characters,
                    // brackets included (11 characters).
                    payAgreement.setSpan(renewalAgreementSpan
                            ,5, 16
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    payAgreement.setSpan(new ForegroundColorSpan(themeBrandColor)
                            ,5, 16
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod lets spans in the text react to taps; the transparent
                    // highlight hides the press color.
                    binding.tvVipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvVipAgreement.setHighlightColor(Color.TRANSPARENT);
                }else{
                    payAgreement.append("阅读并同意《会员服务协议》");
                    // Span 5 to 13 covers the shorter bracketed title, 8 characters with its
                    // brackets.
                    payAgreement.setSpan(serviceAgreementSpan
                            , 5, 13
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    payAgreement.setSpan(new ForegroundColorSpan(themeBrandColor)
                            , 5, 13
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvVipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvVipAgreement.setHighlightColor(Color.TRANSPARENT);
                }
                binding.tvVipAgreement.setText(payAgreement);

                // Shows the checkbox for the new item from that item's own stored agreement state.
                updateAgreementCheck(selected);
            }
        }

        // Tapping the item that is already selected goes straight to payment
        boolean clickSelected = (vipItemAdapter.selectedPosition == position && position != -1);
        // Set after the check above, so clickSelected compares against the selection from before
        // this call.
        vipItemAdapter.selectedPosition = position;
        vipItemAdapter.notifyDataSetChanged();

        if (clickSelected) {
            submitPay();
        }
    }

    public final void toggleAgreement(GetVipItemsV2Api.GetVipItemsBean.DataDTO selectedItem) {
        if (selectedItem == null){
            return;
        }
        // A null state means the default: checked for memberPayType 0, unchecked otherwise. The
        // toggle flips that effective value, so the first tap on a memberPayType 0 item stores
        // false.
        Boolean isChecked = selectedItem.getCheckAgreement();
        if (isChecked == null){
            isChecked = Objects.equals(selectedItem.getMemberPayType(), 0);
        }
        selectedItem.setCheckAgreement(!isChecked);
        updateAgreementCheck(selectedItem);
    }

    public final void updateAgreementCheck(GetVipItemsV2Api.GetVipItemsBean.DataDTO selected) {
        if (selected == null){
            return;
        }
        Boolean isChecked = selected.getCheckAgreement();
        // The default check icon differs from the checked one, so a state the user never touched
        // can be told apart on screen.
        if (isChecked == null){
            if (Objects.equals(selected.getMemberPayType(), 0)){
                binding.ivVipAgreementCheck.setImageResource(R.drawable.icon_vip_agreement_check_default);
            } else {
                binding.ivVipAgreementCheck.setImageResource(R.drawable.icon_vip_agreement_uncheck);
            }
        }else{
            binding.ivVipAgreementCheck.setImageResource(isChecked
                    ? R.drawable.icon_vip_agreement_checked
                    : R.drawable.icon_vip_agreement_uncheck);
        }
    }

    public final void submitPay() {
        GetVipItemsV2Api.GetVipItemsBean.DataDTO selectedItem = vipItemAdapter.getSelectedItem();
        if (selectedItem == null){
            return;
        }
        // Uses the same default rule as toggleAgreement and updateAgreementCheck: an untouched
        // memberPayType 0 item counts as agreed.
        boolean isChecked = (selectedItem.getCheckAgreement()!=null)
                ? selectedItem.getCheckAgreement() : Objects.equals(selectedItem.getMemberPayType(), 0);
        if (isChecked){
            startPay();
        }else{

            // The flag is true for items with memberPayType other than 0; VipAgreeTarget gets the
            // item so the dialog can act on it.
            VipAgreeAgreementDialog vipAgreeAgreementDialog =
                    new VipAgreeAgreementDialog(this
                            , !Objects.equals(selectedItem.getMemberPayType(), 0)
                            , new VipAgreeTarget(this, selectedItem));
            vipAgreeAgreementDialog.show();
        }
    }



    public final void exitPage() {
        // srcPage comes from the base class. A launch straight from the splash with VIP just
        // closes, a plain splash launch opens MainActivity in a fresh task, and any other source
        // just closes.
        if (Objects.equals(srcPage, "SplashActivity_LauncherVIP")){
            finish();
            return;
        }
        if (Objects.equals(srcPage, "SplashActivity")){
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity under this one, so back from
            // MainActivity does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("srcPage", srcPage);
            startActivity(intent);
            finish();
            return;
        }
        finish();
    }

    public final void initCountdown() {
        String KEY_LAST_START_TIME = "KEY_LAST_START_TIME";

        // The stored start time lasts for one calendar day. A start from today keeps the countdown
        // at 24 hours after that start; no value (-1) or an older day stores now and restarts at
        // 24 hours.
        long lastStartTime = StorageHolder.storage
                .getLong(KEY_LAST_START_TIME, -1);
        Date currentDate = DateUtil.date();
        long currentTime = currentDate.getTime();
        long startTime = DateUtil.beginOfDay(currentDate).getTime();
        long endTime = DateUtil.endOfDay(currentDate).getTime();
        if (startTime <= lastStartTime && lastStartTime <= endTime){
            // Example: started at 09:00 today and opened at 15:00 gives 24h + 09:00 - 15:00 = 18
            // hours left.
            countdownMillis =  24*60*60*1000/*一天的时长*/+lastStartTime-currentTime;
        }else{
            StorageHolder.storage.putLong(KEY_LAST_START_TIME, currentTime);
            countdownMillis =  24*60*60*1000;
        }
        updateCountdown();
    }

    public final void updateCountdown() {
        // Reduced before it is shown, so the first value shown is one second under the computed
        // time.
        countdownMillis -= 1000;
        // At one second or less the countdown starts over through initCountdown, which keeps or
        // renews today's start time.
        if (countdownMillis <= 1*1000){
            initCountdown();
            return;
        }
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        // Example: 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3600 - 120 = 5
        // seconds, shown as 01, 02, 05.
        hours = (int) TimeUnit.MILLISECONDS.toHours(countdownMillis);
        minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(countdownMillis) - 60 * hours);
        seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(countdownMillis) - 60 * TimeUnit.HOURS.toMinutes(hours) - 60 * minutes);

        binding.tvOpenVipCountdownHH.setText(String.format("%02d", hours));
        binding.tvOpenVipCountdownMM.setText(String.format("%02d", minutes));
        binding.tvOpenVipCountdownSS.setText(String.format("%02d", seconds));

        // Posts a PostedTask tagged 19 on the hours view to run one second later.
        binding.tvOpenVipCountdownHH.postDelayed(new PostedTask(this, 19), 1000);
    }

    public final void updateDotIndicator(int index) {
        // Page indexes 0 to 2 give a bordered thumbnail with the other two made transparent; any
        // other index leaves all three as they are.
        if (index == 0) {
            binding.ivScenery1.setImageResource(R.drawable.bg_white_border_radius_10);
            binding.ivScenery2.setImageResource(R.drawable.transparent);
            binding.ivScenery3.setImageResource(R.drawable.transparent);
        } else if (index == 1) {
            binding.ivScenery1.setImageResource(R.drawable.transparent);
            binding.ivScenery2.setImageResource(R.drawable.bg_white_border_radius_10);
            binding.ivScenery3.setImageResource(R.drawable.transparent);
        } else if (index == 2) {
            binding.ivScenery1.setImageResource(R.drawable.transparent);
            binding.ivScenery2.setImageResource(R.drawable.transparent);
            binding.ivScenery3.setImageResource(R.drawable.bg_white_border_radius_10);
        }
    }


}
