/*
 * onCreate sets up the header and the quote view. The first display and each tap on the quote both
 * go through showRandomQuote, and onResume loads the banner ad every time the screen returns.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.utility.FontUtility;

/**
 * Shows a random quote from the Quotes table; a tap on it shows another.
 */
public class QuotesActivity extends BaseActivity {

    private TextView quoteText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        setupHeader(R.drawable.btn_back, "HEALTH'S QUOTES", 0);

        quoteText = (TextView) findViewById(R.id.txtQuote);
        quoteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRandomQuote();
            }
        });
        // The first quote is set before the fonts are applied; setting the typeface afterwards
        // restyles the text already shown.
        showRandomQuote();

        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, (TextView) findViewById(R.id.lblTitle));
        FontUtility.setFonts(this, FontUtility.UTM_PENUMBRA, quoteText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd();
    }

    private void showRandomQuote() {
        // Each call replaces the whole text with the content field of the row that getRandomQuote
        // returns.
        quoteText.setText(DatabaseManager.getRandomQuote().content);
    }
}
