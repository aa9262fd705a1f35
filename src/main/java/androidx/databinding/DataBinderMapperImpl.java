package androidx.databinding;

import android.view.View;

import com.fenlelin.foodkiosk.R;
import com.fenlelin.foodkiosk.databinding.ActivityAppRestrictedBindingImpl;

/**
 * The app's binding mapper, which DataBindingUtil asks for the binding of a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.activity_app_restricted) {
      return new ActivityAppRestrictedBindingImpl(bindingComponent, view);
    }
    return null;
  }
}
