// Stand-in for the native ad template view of Google Mobile Ads, which no registry here serves: a
// plain view in one colour with the word "Ad".
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFFFFC107);
        ad.setTextColor(0xFF000000);
        addView(ad, LayoutParams.MATCH_PARENT, (int) (100 * getResources().getDisplayMetrics().density));
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
