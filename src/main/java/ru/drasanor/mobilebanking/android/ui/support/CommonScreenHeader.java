/*
 * Builds a reusable screen header by inflating a fixed layout into this RelativeLayout and
 * injecting its title, logo and three buttons. XML attributes set title, icons, texts and button
 * visibility once at construction. Every visibility change re-runs updateLogoVisibility, which
 * moves the logo to the right edge when no right-hand button is visible, and hides it when a
 * right-hand button and the left button are both visible. Hiding the right button also lets the
 * pre-right button take the parent's right edge.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;

import unnamed.InjectView;
import unnamed.Injection;

public class CommonScreenHeader extends RelativeLayout {

    /**
     * Order matters: obtainStyledAttributes reports indices into this array, and applyAttributes
     * maps each index back to its attribute id through ATTRIBUTES[attr].
     */
    private static final int[] ATTRIBUTES = { R.attr.title, R.attr.logoSrc,
            R.attr.leftButtonSrc, R.attr.rightButtonSrc, R.attr.preRightButtonSrc,
            R.attr.leftButtonVisible, R.attr.rightButtonVisible, R.attr.preRightButtonVisible,
            R.attr.rightButtonText, R.attr.preRightButtonText };

    @InjectView(id = R.id.screenTitleTextView)
    private TextView titleTextView;

    @InjectView(id = R.id.logoImageView)
    private ImageView logoImageView;

    @InjectView(id = R.id.leftButton)
    private ImageButton leftButton;

    @InjectView(id = R.id.rightButton)
    private Button rightButton;

    @InjectView(id = R.id.preRightButton)
    private Button preRightButton;

    public CommonScreenHeader(Context context) {
        super(context);
        // With no attributes the layout is still inflated and views injected, but
        // updateLogoVisibility is not run, so the logo keeps its layout defaults.
        this.applyAttributes(null);
    }

    public CommonScreenHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(attrs);
    }

    public CommonScreenHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.applyAttributes(attrs);
    }

    public void setTitle(int titleResId) {
        this.titleTextView.setText(this.getResources().getText(titleResId));
    }

    public void setTitle(String text) {
        this.titleTextView.setText(text);
    }

    public void setBackButtonVisibility(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        this.leftButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        this.updateLogoVisibility();
    }

    public void setBackButtonImage(int resId) {
        this.leftButton.setImageResource(resId);
    }

    public void setPreRightButtonVisibility(boolean visible) {
        this.preRightButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        this.updateLogoVisibility();
    }

    public void setRightButtonVisibility(boolean visible) {
        this.rightButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.preRightButton
                .getLayoutParams();
        // A rule value of 0 removes ALIGN_PARENT_RIGHT; TRUE pins the pre-right button to the
        // right edge so it fills the hidden right button's place.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, visible ? 0 : RelativeLayout.TRUE);
        this.preRightButton.setLayoutParams(params);

        this.updateLogoVisibility();
    }

    private void applyAttributes(AttributeSet attrs) {
        final LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        // Inflation must come before injection, since the injected fields are looked up among the
        // children added here.
        layoutInflater.inflate(R.layout.common_header_component, this, true);

        Injection.getInjector().forClass(CommonScreenHeader.class).inject(this);

        if (attrs != null) {
            final TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs,
                    ATTRIBUTES);
            final TypedValue value = new TypedValue();

            // Only attributes actually given in XML are visited, so unset ones keep the layout
            // defaults.
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                final int attr = typedArray.getIndex(i);
                typedArray.getValue(attr, value);

                switch (ATTRIBUTES[attr]) {
                    case R.attr.title:
                        this.titleTextView.setText(value.string);
                        break;

                    case R.attr.logoSrc:
                        this.logoImageView.setImageResource(value.resourceId);
                        break;

                    case R.attr.leftButtonSrc:
                        this.setBackButtonImage(value.resourceId);
                        break;

                    case R.attr.rightButtonSrc:
                        this.setButtonIcon(this.rightButton, value.resourceId);
                        break;

                    case R.attr.preRightButtonSrc:
                        this.setButtonIcon(this.preRightButton, value.resourceId);
                        break;

                    case R.attr.leftButtonVisible:
                        // Sets visibility directly without updating the logo; the single
                        // updateLogoVisibility call after the loop covers this and the other
                        // visibility cases.
                        this.leftButton.setVisibility(value.data != 0 ? View.VISIBLE
                                : View.INVISIBLE);
                        break;

                    case R.attr.rightButtonVisible:
                        this.setRightButtonVisibility(value.data != 0);
                        break;

                    case R.attr.preRightButtonVisible:
                        this.setPreRightButtonVisibility(value.data != 0);
                        break;

                    case R.attr.rightButtonText:
                        this.rightButton.setText(value.string);
                        break;

                    case R.attr.preRightButtonText:
                        this.preRightButton.setText(value.string);
                        break;
                }
            }

            this.updateLogoVisibility();
        }
    }

    private void setButtonIcon(Button button, int resId) {
        Drawable icon = this.getResources().getDrawable(resId);
        // Centres the icon vertically within the button background's height: a 48px background and
        // a 32px icon give paddingY 8 and bounds from 8 to 40.
        int paddingY = (button.getBackground().getIntrinsicHeight() - icon
                .getIntrinsicHeight()) / 2;
        icon.setBounds(0, paddingY, icon.getIntrinsicWidth(),
                paddingY + icon.getIntrinsicHeight());
        // The icon goes in the top compound slot, with its bounds carrying the vertical offset.
        button.setCompoundDrawables(null, icon, null, null);
    }

    private void updateLogoVisibility() {
        boolean hasRightButton = this.rightButton.getVisibility() == View.VISIBLE
                || this.preRightButton.getVisibility() == View.VISIBLE;
        // Either right-hand button being visible counts; only when both are hidden does the logo
        // take the right side.
        if (!hasRightButton) {
            // no right buttons - show the logo at the right side
            final LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            this.logoImageView.setLayoutParams(layoutParams);
            this.logoImageView.setVisibility(View.VISIBLE);
        } else {
            boolean hasLeftButton = this.leftButton.getVisibility() == View.VISIBLE;
            if (hasLeftButton) {
                // When the logo is hidden here and a right button is later hidden again, the first
                // branch makes the logo visible once more.
                this.logoImageView.setVisibility(View.INVISIBLE);
            } // else - don't change visibility
        }
    }

}
