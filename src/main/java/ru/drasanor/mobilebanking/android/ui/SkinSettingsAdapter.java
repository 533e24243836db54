/*
 * Builds one row per Skin showing its name, description and preview image. A radio image marks the
 * skin that was current when the adapter was created. The view fields are shared by all rows and
 * are filled again by ViewInjector for each row.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

import unnamed.InjectView;
import unnamed.ItemListAdapter;
import unnamed.Skin;
import unnamed.ViewInjector;

final class SkinSettingsAdapter extends ItemListAdapter
{

    @InjectView(id=R.id.description)
    private TextView descriptionTextView;
    @InjectView(id=R.id.image)
    private ImageView image;
    @InjectView(id=R.id.name)
    private TextView nameTextView;
    @InjectView(id=R.id.radio)
    private ImageView radioImageView;
    private SkinSettingsActivity activity;
    /**
     * This value is captured once in the constructor, so switching skins later does not move the
     * radio mark until a new adapter is made.
     */
    private String selectedSkin;

    public SkinSettingsAdapter(SkinSettingsActivity skinsettingsactivity, Context context)
    {
        super(context);
        activity = skinsettingsactivity;
        selectedSkin = skinsettingsactivity.skinManager.getCurrentName();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        view = ViewHelper.inflateIfNull(activity, view, R.layout.skin_settings_row);
        ViewInjector.inject(this, view);
        Skin skin = (Skin)getItemAt(i);
        nameTextView.setText(skin.getName());
        descriptionTextView.setText(skin.getDescription());
        // Both branches set the image, so a recycled row never keeps the previous skin's preview.
        if (skin.getPreviewDrawable() != null)
        {
            image.setImageDrawable(skin.getPreviewDrawable());
        } else
        {
            image.setImageResource(R.drawable.theme_default);
        }
        int j;
        // The captured value is compared with the skin id from skinManager, not with its displayed
        // name. Any difference, including letter case, shows the off image.
        if (activity.skinManager.getSkinId(skin).equals(selectedSkin))
            j = R.drawable.btn_radio_on;
        else
            j = R.drawable.btn_radio_off;
        radioImageView.setImageResource(j);
        return view;
    }
}
