/*
 * Draws a location item according to its type. Type 1 draws the item's drawable, rotated by its
 * bearing around the screen point when c() is false. Type 2 tints an AlternateLocationItem blue in
 * alternate mode. Type 3 paints a ShapeDrawable filled and then outlined. Other types draw
 * nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import ru.yandex.yandexmapkit.overlay.IRender;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.overlay.location.MyLocationItem;

public final class MyLocationRenderer implements IRender
{
  /**
   * Both paints are configured once and copied into the shape's own paint at each draw.
   */
  private Paint fillPaint;
  private Paint strokePaint;

  public MyLocationRenderer()
  {
    fillPaint = new Paint();
    fillPaint.setColor(867934082);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setAntiAlias(true);
    strokePaint = new Paint();
    strokePaint.setColor(-6913165);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(1.0F);
    strokePaint.setAntiAlias(true);
  }

  @Override
  public final void draw(Canvas canvas, OverlayItem paramOverlayItem)
  {
    MyLocationItem localMyLocationItem = (MyLocationItem)paramOverlayItem;
    localMyLocationItem.getOffsetCenterX();
    localMyLocationItem.getOffsetX();
    localMyLocationItem.getOffsetCenterY();
    localMyLocationItem.getOffsetY();
    switch (localMyLocationItem.getType())
    {
    case 1:
    {
      Drawable localDrawable = localMyLocationItem.getDrawable();
      if (localMyLocationItem.c())
      {
        localDrawable.setBounds(localMyLocationItem.getRectBounds());
        localDrawable.draw(canvas);
        break;
      }
      // The rotation sits between save and restore so it does not carry over to later drawing on
      // the same canvas.
      canvas.save();
      canvas.rotate(localMyLocationItem.getBearing(), localMyLocationItem.getScreenPoint().getX(), localMyLocationItem.getScreenPoint().getY());
      localDrawable.setBounds(localMyLocationItem.getRectBounds());
      localDrawable.draw(canvas);
      canvas.restore();
      break;
    }
    case 2:
    {
      // Any item reporting type 2 must be an AlternateLocationItem, or this cast fails.
      AlternateLocationItem localAlternateLocationItem = (AlternateLocationItem)localMyLocationItem;
      Drawable localDrawable1 = localMyLocationItem.getDrawable();
      localDrawable1.setBounds(localMyLocationItem.getRectBounds());
      // The filter is cleared in the other case because a color filter stays on a drawable until
      // it is removed.
      if (localAlternateLocationItem.isUseAlt())
        localDrawable1.setColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY);
      else
        localDrawable1.clearColorFilter();
      localDrawable1.draw(canvas);
      break;
    }
    case 3:
    {
      // Requires the drawable to be a ShapeDrawable, as AccuracyCircleItem's is.
      ShapeDrawable localShapeDrawable = (ShapeDrawable)localMyLocationItem.getDrawable();
      // Paint.set copies every attribute, so the shape is drawn first with the fill paint and then
      // with the stroke paint, leaving the outline on top.
      localShapeDrawable.getPaint().set(this.fillPaint);
      localShapeDrawable.setBounds(localMyLocationItem.getRectBounds());
      localShapeDrawable.draw(canvas);
      localShapeDrawable.getPaint().set(this.strokePaint);
      localShapeDrawable.setBounds(localMyLocationItem.getRectBounds());
      localShapeDrawable.draw(canvas);
      break;
    }
    default:
      break;
    }
  }
}
