/*
 * Connects HistorialFragment to its inflated layout. bind stores the two labels in the fragment's
 * fields and routes delete-button clicks to clickBorrar, and unbind clears the label fields.
 */
package sergio.beerteam.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sergio.beerteam.R;

public class HistorialFragment$$ViewBinder<T extends sergio.beerteam.Fragment.HistorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field or method
    // in the error message.
    view = finder.findRequiredView(source, R.id.tv_HisPrecio, "field 'precio'");
    target.precio = finder.castView(view, R.id.tv_HisPrecio, "field 'precio'");
    view = finder.findRequiredView(source, R.id.tv_HisCerve, "field 'beer'");
    target.beer = finder.castView(view, R.id.tv_HisCerve, "field 'beer'");
    view = finder.findRequiredView(source, R.id.bt_borrarHis, "method 'clickBorrar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBorrar();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.precio = null;
    target.beer = null;
  }
}
