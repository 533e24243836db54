/*
 * Location item that switches between its constructor drawable and an optional alternate one.
 * MyLocationRenderer reads isUseAlt to tint the drawable blue while alternate mode is on.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.location.MyLocationItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public final class AlternateLocationItem extends MyLocationItem
{
  /**
   * Kept so getDrawable can switch back after the alternate was installed with setDrawable.
   */
  private Drawable defaultDrawable;
  private Drawable altDrawable;
  private boolean useAlt = false;

  public AlternateLocationItem(GeoPoint paramGeoPoint, Drawable paramDrawable)
  {
    super(paramGeoPoint, paramDrawable);
    this.defaultDrawable = paramDrawable;
    b(2);
    setPriority((byte) 126);
    setVisible(false);
  }

  public final void setAltDrawable(Drawable paramDrawable)
  {
    this.altDrawable = paramDrawable;
  }

  public final void setUseAlt(boolean paramBoolean)
  {
    this.useAlt = paramBoolean;
  }

  final boolean isUseAlt()
  {
    return this.useAlt;
  }

  @Override
  public final Drawable getDrawable()
  {
    Drawable localDrawable;
    // The alternate is used only when the flag is on and an alternate was supplied, so a flag with
    // no alternate still shows the default. setDrawable runs on every call so the stored drawable
    // matches the one returned.
    if ((this.useAlt) && (this.altDrawable != null))
    {
      setDrawable(this.altDrawable);
      localDrawable = this.altDrawable;
    }
    else
    {
      setDrawable(this.defaultDrawable);
      localDrawable = super.getDrawable();
    }
    return localDrawable;
  }
}
