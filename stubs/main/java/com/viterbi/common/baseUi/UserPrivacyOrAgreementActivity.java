// Stand-in for the maker's base library, which no registry serves: shows the terms or privacy page in a WebView.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum DocType { agreement, privacy }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean agreement = DocType.agreement.name().equals(getIntent().getStringExtra("type"));
        TextView title = new TextView(this);
        title.setText(agreement ? "用户协议" : "隐私政策");
        title.setTextSize(18);
        WebView web = new WebView(this);
        String url = getIntent().getStringExtra(agreement ? "app_terms" : "app_privacy");
        if (url != null) {
            web.loadUrl(url);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
