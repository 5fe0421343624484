/*
 * Looks up the list, total label and date label in ListBebidaFragment's layout by id and stores
 * each in the matching field. unbind sets the three fields back to null, so the fragment no longer
 * holds the views.
 */
package sergio.beerteam.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import sergio.beerteam.R;

public class ListBebidaFragment$$ViewBinder<T extends sergio.beerteam.Fragment.ListBebidaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted field named in the message.
    view = finder.findRequiredView(source, R.id.rv_lista_bebida, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_lista_bebida, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.total, "field 'labelTotal'");
    target.labelTotal = finder.castView(view, R.id.total, "field 'labelTotal'");
    view = finder.findRequiredView(source, R.id.txDate, "field 'txDate'");
    target.txDate = finder.castView(view, R.id.txDate, "field 'txDate'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.labelTotal = null;
    target.txDate = null;
  }
}
