/*
 * Attaches RankingFragment to its layout. The ranking list and progress bar are stored in its
 * fields, refresh-button clicks call clickActualizar, and unbind clears only the two fields.
 */
package sergio.beerteam.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sergio.beerteam.R;

public class RankingFragment$$ViewBinder<T extends sergio.beerteam.Fragment.RankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_ranking, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_ranking, "field 'recyclerView'");
    // findRequiredView throws if the id is missing, with the quoted field named in the message.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.btn_actualizarRank, "method 'clickActualizar'");
    // The debouncing listener ignores a click that comes while the previous one is still being
    // dispatched, which keeps a fast double tap from calling clickActualizar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActualizar();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.progressBar = null;
  }
}
