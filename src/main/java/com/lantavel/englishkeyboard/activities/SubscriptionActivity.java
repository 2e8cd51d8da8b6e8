/*
 * Subscription screen: it plays a shine animation, sets up an IapConnector for the monthly
 * subscription id, shows that id's price when prices arrive, and starts a purchase when the
 * subscribe button is tapped. A completed purchase marks the user premium through AppUtils, opens
 * LandingActivity and finishes this screen. onCreate also stores "isFirstCome" as true in the app
 * prefs. All button taps go to onClick, which branches on the view id.
 */
package com.lantavel.englishkeyboard.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import billing.IapConnector;
import billing.IapListener;
import billing.PurchaseInfo;
import billing.SkuPrice;

import com.speechtotext.speak.voice.chat.write.converter.notes.R;

import databinding.ActivitySubscriptionBinding;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import navigation.BackNavigation;

import utils.AppUtils;

public final class SubscriptionActivity extends AppCompatActivity implements View.OnClickListener {
    private IapConnector iapConnector;
    /**
     * Inflated on first use; the inflated binding is checked for null before it is returned.
     */
    private final Lazy binding = LazyKt.lazy(new Function0<ActivitySubscriptionBinding>() {
        @Override
        public final ActivitySubscriptionBinding invoke() {
            ActivitySubscriptionBinding activitySubscriptionBindingInflate = ActivitySubscriptionBinding.inflate(SubscriptionActivity.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(activitySubscriptionBindingInflate, "inflate(layoutInflater)");
            return activitySubscriptionBindingInflate;
        }
    });

    private final ActivitySubscriptionBinding getBinding() {
        return (ActivitySubscriptionBinding) this.binding.getValue();
    }

    private final void startShineAnimation() {
        // The listener is attached right after start. Because the animation runs on later frames,
        // onAnimationEnd still fires, and it then hides the shine view (4 is View.INVISIBLE).
        final Animation animationLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.shine);
        getBinding().shineView.startAnimation(animationLoadAnimation);
        animationLoadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SubscriptionActivity.this.getBinding().shineView.setVisibility(4);
            }
        });
    }

    private final void setupIap() {
        // The subscription id passed in the second and third lists is the same one bought in
        // onClick and priced in onPricesUpdated.
        List<String> listSkuList = CollectionsKt.listOf("android.test.purchase");
        List<String> listSkuList2 = CollectionsKt.listOf("sku_monthlysub_na_stt");
        this.iapConnector = new IapConnector(this, listSkuList, listSkuList2, CollectionsKt.listOf("sku_monthlysub_na_stt"), "YOUR_LICENSE_KEY", true);
        IapConnector iapConnector = this.iapConnector;
        // The field was just assigned, so this throw branch is not reached.
        if (iapConnector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
            iapConnector = null;
        }
        iapConnector.setListener(new IapListener() {
            @Override
            public void onEmptyPurchases() {
                // Only logs; nothing is shown to the user.
                Log.d("TAG", "Empty List of purchasee");
            }

            @Override
            public void onSubscriptionRestored(PurchaseInfo purchaseInfo) {
                Intrinsics.checkNotNullParameter(purchaseInfo, "purchaseInfo");
                Log.e("TAG", "onSubscriptionRestored: -> " + purchaseInfo);
            }

            @Override
            public void onSubscriptionPurchased(PurchaseInfo purchaseInfo) {
                Intrinsics.checkNotNullParameter(purchaseInfo, "purchaseInfo");
                // Opens the landing screen, stores premium, and finishes, so Back does not return
                // here.
                SubscriptionActivity.this.startActivity(new Intent(SubscriptionActivity.this, (Class<?>) LandingActivity.class));
                AppUtils.setPremium(SubscriptionActivity.this, true);
                SubscriptionActivity.this.finish();
            }

            @Override
            public void onPricesUpdated(Map<String, SkuPrice> iapKeyPrices) {
                Intrinsics.checkNotNullParameter(iapKeyPrices, "iapKeyPrices");
                // i10 counts keys only for the overflow check. For the key "sku_monthlysub_na_stt"
                // the label becomes price + "/Monthly", so a price of 1.99 shows "1.99/Monthly". A
                // missing entry shows "null/Monthly".
                int i10 = 0;
                Log.e("TAG", "onPricesUpdated: " + iapKeyPrices.size());
                Log.e("TAG", "onPricesUpdated: values  " + iapKeyPrices.values());
                Iterator it = iapKeyPrices.keySet().iterator();
                while (it.hasNext()) {
                    int i11 = i10 + 1;
                    if (i10 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (Intrinsics.areEqual((String) it.next(), "sku_monthlysub_na_stt")) {
                        TextView textView = SubscriptionActivity.this.getBinding().priceText;
                        StringBuilder sb = new StringBuilder();
                        SkuPrice skuPrice = iapKeyPrices.get("sku_monthlysub_na_stt");
                        sb.append(skuPrice == null ? null : skuPrice.getPrice());
                        sb.append("/Monthly");
                        textView.setText(sb.toString());
                    }
                    i10 = i11;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling. BackNavigation.handleBack receives a callback that
        // opens LandingActivity.
        BackNavigation.handleBack(this, () -> {
            startActivity(new Intent(this, LandingActivity.class));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onClick(View view) {
        IapConnector iapConnector = null;
        // A null view yields no id, so no branch matches and nothing happens.
        Integer numValueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (numValueOf != null && numValueOf.intValue() == R.id.crossButton) {
            onBackPressed();
            return;
        }
        if (numValueOf != null && numValueOf.intValue() == R.id.subButton) {
            IapConnector iapConnector2 = this.iapConnector;
            if (iapConnector2 == null) {
                // Reached only if setupIap has not run; onCreate always runs it before listeners
                // can fire.
                Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
            } else {
                iapConnector = iapConnector2;
            }
            iapConnector.purchase(this, "sku_monthlysub_na_stt");
            return;
        }
        if (numValueOf != null && numValueOf.intValue() == R.id.unsubscribeButton) {
            // The first tap turns on link handling, so links in this text respond to later taps.
            getBinding().unsubscribeButton.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (numValueOf != null && numValueOf.intValue() == R.id.termsText) {
            getBinding().termsText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        startShineAnimation();
        ActivitySubscriptionBinding binding = getBinding();
        binding.crossButton.setOnClickListener(this);
        binding.subButton.setOnClickListener(this);
        binding.unsubscribeButton.setOnClickListener(this);
        binding.termsText.setOnClickListener(this);
        SharedPreferences.Editor editorEdit = AppUtils.getPrefs(this).edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editPrefs");
        // Set to true every time this screen is created.
        editorEdit.putBoolean("isFirstCome", true);
        editorEdit.apply();
        setupIap();
    }
}
