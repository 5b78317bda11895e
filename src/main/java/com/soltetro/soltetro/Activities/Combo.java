/*
 * Displays a fixed privacy page in the layout's WebView: creation inflates the binding, then
 * openSite shows a toast, enables JavaScript and loads the page.
 */
package com.soltetro.soltetro.Activities;

import android.os.Bundle;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.soltetro.soltetro.databinding.ActivityComboBinding;

public class Combo extends AppCompatActivity {
    ActivityComboBinding comboBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        comboBinding=ActivityComboBinding.inflate(getLayoutInflater());
        setContentView(comboBinding.getRoot());

        openSite();


    }

    private void openSite() {
        Toast.makeText(this, "Wait A Second", Toast.LENGTH_SHORT).show();


        comboBinding.webView.getSettings().setJavaScriptEnabled(true);
        comboBinding.webView.loadUrl("https://app-privacy.example/privacy.html");


        // A default WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser app.
        comboBinding.webView.setWebViewClient(new WebViewClient());






    }


}
