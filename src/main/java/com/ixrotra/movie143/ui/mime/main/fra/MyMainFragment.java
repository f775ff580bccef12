/*
 * Builds the "mine" tab. It has a switch mirrored to a persistent flag held by AppHelper, rows
 * that open the agreement and privacy documents, and rows for the feedback and about pages. It
 * also records a page visit on each resume. Clicks from the bound layout all arrive in
 * onClickCallback, which dispatches them by view id.
 */
package com.ixrotra.movie143.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.kmbz.nnsp.R;
import com.viterbi.basecore.AppHelper;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.dialog.PrivacyDialog;
import com.ixrotra.movie143.common.App;
import com.ixrotra.movie143.databinding.FraMainMyBinding;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The switch is set from the stored value before the listener is attached, so this initial
        // setChecked does not fire the listener and write the same value back.
        binding.stGxh.setChecked(AppHelper.getInstance().isSwitchOn(getActivity()));
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AppHelper.getInstance().setSwitchOn(getActivity(), isChecked);
            }
        });

        // With this row gone it cannot be tapped, so the PrivacyDialog branch below is not reached
        // from it.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_tiaokuan:
                // Both document rows open the same activity and differ only in the type and their
                // other extras: the agreement gets the terms URL under "app_terms", while the
                // privacy case adds the channel and the privacy URL.
                Intent it = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                it.putExtra("type", UserPrivacyOrAgreementActivity.DocType.agreement.name());
                it.putExtra("replayCompanyName", "示例传媒集团");
                it.putExtra("replayAppName", "牛牛视频");
                it.putExtra("app_terms", App.termsUrl);
                startActivity(it);
                break;
            case R.id.ll_mine_yinsi:
                Intent it2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                it2.putExtra("type", UserPrivacyOrAgreementActivity.DocType.privacy.name());
                it2.putExtra("replayCompanyName", "示例传媒集团");
                it2.putExtra("replayAppName", "牛牛视频");
                it2.putExtra("channelType", App.channel);
                it2.putExtra("app_privacy", App.privacyUrl);
                startActivity(it2);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_yinsi_setting:
                new PrivacyDialog(getActivity()).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first show, so returning from any page opened here
        // records the visit again.
        AppHelper.getInstance().recordPage(getActivity(), PageType.MINE);
    }
}
