/*
 * Shows the totals kept in the history store and lets the user wipe them. onCreateView reads
 * ListaBBDD.getHistorial once, putting element 0 in the price label and element 1 in the volume
 * label. The delete button opens a confirmation dialog that clears the store and resets both
 * labels.
 */
package sergio.beerteam.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.R;

public class HistorialFragment extends Fragment {

    @Bind(R.id.tv_HisPrecio)
    TextView precio;

    @Bind(R.id.tv_HisCerve)
    TextView beer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_historial, container,
                false);

        // Must run before the labels are used below, because it is what fills precio and beer from
        // rootView.
        ButterKnife.bind(this,rootView);
        getActivity().setTitle(getResources().getString(R.string.Historial));

        Double[] historial = ListaBBDD.getHistorial();

        // %.2f rounds to two decimals using the default locale's separator, so 12.5 shows as 12.50
        // € (or 12,50 € where the comma is the separator).
        precio.setText(String.format("%.2f", historial[0]) + " €");
        beer.setText(String.format("%.2f",historial[1]) + getResources().getString(R.string.litros));

        return rootView;

    }

    @OnClick(R.id.bt_borrarHis)
    public void clickBorrar(){
        // Nothing is deleted unless the user confirms; "No" has no listener and only closes the
        // dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.borrar_todo)
                .setMessage(R.string.borrar_historial_regi)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ListaBBDD.deleteHistorial();
                        // After the delete, the labels are set directly instead of rereading the
                        // store.
                        precio.setText("0€");
                        beer.setText("0" + " " + getResources().getString(R.string.litros));
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}
