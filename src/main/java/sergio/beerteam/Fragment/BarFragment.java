/*
 * Lists the bar names read from ListaBBDD and lets the user choose, add or delete a bar. Every
 * change is written to the database first, and actualiza then rebuilds the adapter from the stored
 * names, so the list always mirrors the database. Choosing a bar saves its name under the "bar"
 * key of the activity's preferences and replaces the container with ListBebidaFragment. Other
 * screens read that key to know which bar's drinks to show, so deleting the chosen bar also clears
 * it.
 */
package sergio.beerteam.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.MainActivity;
import sergio.beerteam.Model.ModelBar;
import sergio.beerteam.R;

/**
 * Lists the bars: a tap chooses one and opens its counter, a long press deletes it once confirmed,
 * and the button adds a bar with the default drinks.
 */
public class BarFragment extends Fragment {

    /**
     * Holds only the bar names, in the order ListaBBDD returns them; it is refilled by actualiza
     * after each change.
     */
    private ArrayAdapter<String> adaptador;
    private EditText edtBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bar, container, false);
        getActivity().setTitle(getResources().getString(R.string.seleccionar_bar));

        edtBar = (EditText) rootView.findViewById(R.id.edt_bar);
        ListView listView = (ListView) rootView.findViewById(R.id.lv_bares);
        // A fresh ArrayList is passed so that the adapter's clear and add calls in actualiza can
        // change its contents.
        adaptador = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adaptador);
        actualiza();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MainActivity) getActivity()).getPrefs().edit().putString("bar", adaptador.getItem(position)).commit();
                // Replace removes the bar list from frame_container, and no back stack entry is
                // added.
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, new ListBebidaFragment())
                        .commit();
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                clickBorrar(adaptador.getItem(position));
                // Returning true consumes the long press, so the tap listener does not also choose
                // the bar that is about to be deleted.
                return true;
            }
        });

        rootView.findViewById(R.id.bt_addBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of only spaces become "" and be rejected; a duplicate name
                // is not checked here and goes to ListaBBDD.addBar unchanged.
                String nombre = edtBar.getText().toString().trim();
                if (!nombre.equals("")) {
                    ListaBBDD.addBar(nombre);
                    edtBar.setText("");
                    // The list is reloaded rather than appended to, so the new bar appears
                    // wherever the database orders it.
                    actualiza();
                }
            }
        });

        return rootView;
    }

    //Muestra los nombres de los bares de la BBDD
    private void actualiza() {
        // Clears the adapter and adds each stored name again, so deleted bars disappear and new
        // ones show up.
        List<ModelBar> bares = ListaBBDD.getNombresBar();
        adaptador.clear();
        for (ModelBar b : bares) {
            adaptador.add(b.getNombre());
        }
    }

    /**
     * Asks for confirmation with the bar name as the message; only the positive button deletes,
     * and "No" just closes the dialog.
     */
    public void clickBorrar(final String bar) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.borrar_bar)
                .setMessage(bar)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is deleted before the stored choice is compared, using the same
                        // name string.
                        ListaBBDD.deleteBar(bar);
                        // The chosen bar is forgotten with it, so no screen looks for its drinks.
                        if (bar.equals(((MainActivity) getActivity()).getPrefs().getString("bar", ""))) {
                            ((MainActivity) getActivity()).getPrefs().edit().putString("bar", "").commit();
                        }
                        // Reloads so the deleted name leaves the list.
                        actualiza();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}
