// Stands in for the data-binding mapper of the CurvedBottomNavigation library, which binds no layouts.
package com.qamar.curvedbottomnaviagtion;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      return null;
   }

   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      return null;
   }

   public int getLayoutId(String tag) {
      return 0;
   }

   public String convertBrIdToString(int localId) {
      return null;
   }
}
