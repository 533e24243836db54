/*
 * Binds an @OnClick method whose parameters must be exactly (View). The view with the annotation's
 * id gets a ClickListener that calls the method on the target, replacing that view's earlier click
 * listener.
 */
package unnamed;

import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class OnClickProcessor extends ViewTargetProcessor
{
  @Override
  public final void handleMethod(Object target, Method method, Annotation annotation, Object paramContext)
  {
    OnClick onClick = (OnClick)annotation;
    Method listenerMethod = ReflectionUtils2.findMethod(View.OnClickListener.class, "onClick", new Class[] { View.class });
    checkParameters(method, listenerMethod);
    int id = onClick.id();
    TileCache.findView(paramContext, id).setOnClickListener(new ClickListener(this, method, target));
  }

  public OnClickProcessor()
  {
    super(OnClick.class);
  }
}
