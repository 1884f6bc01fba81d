/*
 * Wires the clicks in a custom view on the UMVerify auth page: once onViewCreated gets the view,
 * taps on the change-number text and on the checkbox image go to the host AuthPageConfig.
 */
package com.bravotor.lib_base.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotor.lib_base.R;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;

public final class ChangePhoneNumViewDelegate extends UMAbstractPnsViewDelegate {

    public final AuthPageConfig host;

    public ChangePhoneNumViewDelegate(AuthPageConfig host) {
        this.host = host;
    }

    @Override
    public final void onViewCreated(View view) {
        TextView mChangePhoneNum = view.findViewById(R.id.tvChangePhoneNum);
        mChangePhoneNum.setOnClickListener(v -> host.onChangePhoneNumClick());
        ImageView mCheckBox = view.findViewById(R.id.ivCheckBox);
        // Both ids must exist in the inflated view, or setOnClickListener throws
        // NullPointerException; the clicked ImageView is passed along to the host.
        mCheckBox.setOnClickListener(v -> host.onCheckBoxClick(mCheckBox));
    }

}
