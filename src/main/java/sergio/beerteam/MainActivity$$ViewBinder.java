/*
 * Binds MainActivity's views by id. The toolbar and drawer layout are assigned to the activity's
 * fields, and six drawer entries get click listeners that call the matching click method on the
 * activity. findRequiredView is used for every id, so a layout missing any of them fails during
 * bind. unbind undoes only the two field assignments.
 */
package sergio.beerteam;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the lookup in the error raised when the id is absent;
    // castView then gives the view the field's type, Toolbar here and DrawerLayout in the next
    // pair.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.drawer_layout, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.tv_SlcBar, "method 'clickSelBar'");
    // Each listener ignores the clicked view and calls the activity's handler; the debouncing base
    // class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSelBar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_editarBar, "method 'clickEditar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEditar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Registro, "method 'clickRegistro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRegistro();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Historial, "method 'clickHistorial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickHistorial();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ranking, "method 'clickRanking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRanking();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Salir, "method 'clickSalir'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSalir();
      }
    });
  }

  /**
   * Clears just the two view fields; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.drawer = null;
  }
}
