/*
 * Location item for a circle around a screen point, sized by a radius the caller sets. Its
 * drawable is an oval ShapeDrawable, which is what MyLocationRenderer's case 3 casts to and draws
 * filled, then outlined.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

import ru.yandex.yandexmapkit.overlay.location.MyLocationItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public final class AccuracyCircleItem extends MyLocationItem
{
  /**
   * Static, so every instance shares one oval drawable, and bounds set on it for one item are
   * overwritten when the next is drawn.
   */
  private static Shape circleShape = new OvalShape();
  private static ShapeDrawable circleDrawable = new ShapeDrawable(circleShape);
  private float radius = 0.0F;

  public AccuracyCircleItem()
  {
    // Starts at coordinates (0, 0) with the shared oval.
    this(new GeoPoint(0.0D, 0.0D), circleDrawable);
  }

  private AccuracyCircleItem(GeoPoint paramGeoPoint, Drawable paramDrawable)
  {
    super(paramGeoPoint, paramDrawable);
    b(3);
    setVisible(false);
    // -128 is the lowest value a byte can hold.
    setPriority((byte) -128);
  }

  public final void setRadius(float paramFloat)
  {
    this.radius = paramFloat;
  }

  @Override
  public final Rect getRectBounds()
  {
    // Bounds are a square centred on the screen point with half-side equal to the radius. For
    // example, radius 10 at (100, 50) gives left 90, top 40, right 110 and bottom 60. With the
    // default radius 0 the square is empty, and the int casts truncate toward zero.
    float f1 = this.radius;
    float f2 = getScreenPoint().getX();
    float f3 = getScreenPoint().getY();
    this.i.left = (int)(f2 - f1);
    this.i.top = (int)(f3 - f1);
    this.i.right = (int)(f2 + f1);
    this.i.bottom = (int)(f3 + f1);
    return this.i;
  }
}
