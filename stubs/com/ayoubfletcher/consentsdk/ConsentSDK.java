// Stand-in for the ad-consent library, which is not served here. With no consent server and no
// location service, it shows a plain dialog in place of the consent form and reports when its one
// button is tapped.
package com.ayoubfletcher.consentsdk;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {
    /** Whether the user counts as inside the EEA; only a test's own call sets it. */
    public static boolean userLocationWithinEea = false;

    public static boolean isUserLocationWithinEea(Context context) {
        return userLocationWithinEea;
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    public void checkConsent(final ConsentCallback callback) {
        Button answer = new Button(Builder.dialog.getContext());
        answer.setText("OK");
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onResult(true);
            }
        });
        Builder.dialog.setContentView(answer);
        Builder.dialog.show();
    }

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {
        /** The consent form, a plain dialog here. */
        public static Dialog dialog;

        public Builder(Context context) {
            dialog = new Dialog(context);
            dialog.setTitle("Ad consent");
        }

        public Builder addCustomLogTag(String tag) {
            return this;
        }

        public Builder addPrivacyPolicy(String url) {
            return this;
        }

        /**
         * The publisher id is ignored in this stub, while the library passes it to Google's
         * consent-status request.
         */
        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK();
        }
    }
}
