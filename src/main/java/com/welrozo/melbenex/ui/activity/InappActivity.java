/*
 * Subscription screen offering a weekly and a monthly plan. onCreate applies edge-to-edge padding,
 * inflates the binding, reads whether the screen came from a restore flow, wires clicks, fills in
 * prices from AdConfigManager and registers itself as the purchase listener. Tapping a plan
 * restyles both rows and sets selectedPlan. Continue maps selectedPlan to a product id and calls
 * subscribe. On success an analytics event is logged and the screen closes; unless it came from
 * restore, MainActivity is also started in a fresh task.
 */
package com.welrozo.melbenex.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.trustedapp.photo.video.recovery.R;

import java.text.NumberFormat;
import java.util.Currency;

import ads3.AdsProvider;

import adconfig.AdConfigManager;

import app.databinding.ActivityInappBaseBinding;

import purchase.PurchaseListener;

import utils.ActionHelper;
import utils.EdgeToEdgeUtils;
import app.ads4.FileFormatUtils;

public class InappActivity extends Hilt_InappActivity implements PurchaseListener {
    private FirebaseAnalytics analytics;
    /**
     * Starting value for selectedProductId in goInapp; replaced by a real product id whenever
     * selectedPlan is 1 or 2.
     */
    private String testProductId = "android.test.purchased";
    /**
     * Empty until Continue is pressed; onPurchaseSuccess logs this value rather than the id it
     * receives.
     */
    private String selectedProductId = "";

    /**
     * 1 selects the weekly product and 2 the monthly one; it starts at 2, so Continue without a
     * tap buys monthly.
     */
    private int selectedPlan = 2;

    private boolean purchaseFlag = false;

    private ActivityInappBaseBinding binding;
    /**
     * Read once in onCreate; on success it decides between just closing and relaunching
     * MainActivity.
     */
    private boolean fromRestore = false;
    @Override protected void onResume() {
        super.onResume();
        FileFormatUtils.applyActivitySettings(this);
        // The app-open ad is requested on every resume and again when the screen is destroyed.
        AdsProvider.INSTANCE.showAppOpen();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdsProvider.INSTANCE.showAppOpen();
    }
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window settings are reapplied on every focus change, as well as in onCreate.
        FileFormatUtils.applyWindowSettings(getWindow());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileFormatUtils.applyActivitySettings(this);
        if (EdgeToEdgeUtils.INSTANCE.shouldEnableEdgeToEdge()) {
            EdgeToEdge.enable(this);
            ViewCompat.setOnApplyWindowInsetsListener(
                    findViewById(android.R.id.content),
                    (android.view.View v, WindowInsetsCompat insets) -> {
                        Insets systemBars = insets.getInsets(
                                WindowInsetsCompat.Type.systemBars()
                        );

                        // Reserve space for status bar + remove bottom inset
                        v.setPadding(
                                systemBars.left,
                                systemBars.top,
                                systemBars.right,
                                0
                        );

                        // Insets are returned unconsumed, so child views still receive them after
                        // this padding.
                        return insets;
                    }
            );
        }
        FileFormatUtils.applyWindowSettings(getWindow());
        binding = ActivityInappBaseBinding.inflate(LayoutInflater.from(this));
        // False when the extra is absent.
        fromRestore = getIntent().getBooleanExtra("isFromRestore",false);
        // An exception from setContentView is printed and onCreate carries on with the remaining
        // setup.
        try {
            setContentView(binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        analytics = FirebaseAnalytics.getInstance(this);
        setupClickEvents();
        setUpPrice();
        // Registered after analytics is assigned, because onPurchaseSuccess logs through it.
        AdConfigManager.getInstance().setPurchaseListener(this);
    }

    private void setUpPrice() {
        binding.tvWeeklyCost.setText(AdConfigManager.getInstance().getPrice("recovery.weekly.iap")+" "+this.getString(R.string.week));
        // Converts micros to currency units, e.g. 4,990,000 / 1E06 = 4.99.
        double monthlyPricing = AdConfigManager.getInstance().getPriceMicros("recovery.monthly.iap",2)/1E06;
        String productPrice = getProductPrice("recovery.monthly.iap");
        // Dividing by 0.5 doubles the monthly price for the struck-through original, e.g. 4.99
        // becomes 9.98, which formatPrice rounds to a whole 10.
        String offPrice = formatPrice(monthlyPricing/0.5,AdConfigManager.getInstance().getCurrencyCode("recovery.monthly.iap",2));
        binding.txtMonthlyCostSale.setText(productPrice +" "+this.getString(R.string.month));
        binding.txtMonthlyCostOrigin.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.txtMonthlyCostOrigin.setText(offPrice + this.getString(R.string.month));
    }


/**
 * Returns "" for an empty currency code. Otherwise it formats in the device's default locale with
 * no fraction digits, so 4.99 USD shows as $5 in a US locale. Currency.getInstance throws
 * IllegalArgumentException for an unknown code.
 */
private String formatPrice(Double price, String currencyCode){
        if (currencyCode.isEmpty()){
    return "";
}
NumberFormat format = NumberFormat.getCurrencyInstance();
format.setMaximumFractionDigits(0);
format.setCurrency(Currency.getInstance(currencyCode));
    String s = format.format(price);
    return s;
}

    /**
     * Same micros-to-units step as setUpPrice, then whole-unit formatting; 2,490,000 micros gives
     * 2.49, shown as 2.
     */
    private String getProductPrice(String productId){
        return formatPrice(AdConfigManager.getInstance().getPriceMicros(productId,2)/1E06, AdConfigManager.getInstance().getCurrencyCode(productId,2));
    }

    private void setupClickEvents() {
        // The exit icon goes through normal back handling.
        binding.imgExit.setOnClickListener(view -> onBackPressed());
        binding.layoutWeekly.setOnClickListener(this::goWeek);
        binding.layoutMonthly.setOnClickListener(this::goMonth);
        binding.tvTerm.setOnClickListener(this::goTerms);
        binding.tvPrivacy.setOnClickListener(this::goPrivacy);
        binding.btnContinue.setOnClickListener(this::goInapp);
    }

    private void goMonth(View view) {
        // Highlights the monthly row with bg_radius_100 and blue2 and dims the weekly row; goWeek
        // applies the mirror image.
        binding.layoutMonthly.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radius_100));
        binding.tvMonthly.setTextColor(ContextCompat.getColor(this, R.color.blue2));
        binding.txtMonthlyCostSale.setTextColor(ContextCompat.getColor(this, R.color.blue2));
        binding.layoutWeekly.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_purchase_btn));
        binding.tvWeekly.setTextColor(ContextCompat.getColor(this, R.color.text_gray4));
        binding.tvWeeklyCost.setTextColor(ContextCompat.getColor(this, R.color.text_gray4));
        // goInapp maps 2 to the monthly product.
        selectedPlan = 2;
    }

    private void goWeek(View view) {
        binding.layoutMonthly.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_purchase_btn));
        binding.tvMonthly.setTextColor(ContextCompat.getColor(this, R.color.text_gray4));
        binding.txtMonthlyCostSale.setTextColor(ContextCompat.getColor(this, R.color.text_gray4));

        binding.layoutWeekly.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radius_100));
        binding.tvWeekly.setTextColor(ContextCompat.getColor(this, R.color.blue2));
        binding.tvWeeklyCost.setTextColor(ContextCompat.getColor(this, R.color.blue2));
        // goInapp maps 1 to the weekly product.
        selectedPlan = 1;
    }

    private void goTerms(View view) {
        ActionHelper.instance().openTerms(this);
    }

    private void goPrivacy(View view) {
        ActionHelper.instance().openPrivacyPolicy(this);
    }

    @Override
    public void onUserCancel() {
    }

    @Override
    public void onPurchaseSuccess(String productIdSubscription, String purchaseToken) {
        Bundle bundle = new Bundle();
        bundle.putString("type_subscription", selectedProductId);
        analytics.logEvent("subscription_success", bundle);
        finish();
        if (fromRestore){
            finish();
        }else {
            Intent intent = new Intent(InappActivity.this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK empties the existing task, so back from MainActivity does
            // not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AdsProvider.INSTANCE.configureWindow();
            startActivity(intent);
        }

    }

    @Override
    public void onPurchaseError(String productIdSubscription) {

    }

    private void goInapp(View view) {
        // add_to_cart is logged here and again in the matching branch, so a press with plan 1 or 2
        // logs it twice.
        selectedProductId = testProductId;
        analytics.logEvent("add_to_cart", null);
        int selectedPlan = this.selectedPlan;
        if (selectedPlan== 1){
            selectedProductId = "recovery.weekly.iap";
            analytics.logEvent("add_to_cart", null);
            // The purchase result reaches this class only through its PurchaseListener methods.
            AdConfigManager.getInstance().subscribe(this, "recovery.weekly.iap");
        }else if (selectedPlan==2){
            selectedProductId = "recovery.monthly.iap";
            analytics.logEvent("add_to_cart", null);
            AdConfigManager.getInstance().subscribe(this, "recovery.monthly.iap");
        }
    }
}
