/*
 * Edits the drinks of the bar whose name is stored under "bar" in the activity's preferences.
 * Tapping a row opens a numeric dialog, and a non-empty value is written with
 * ListaBBDD.updateBebida, after which the adapter is refilled from the database. Adding a drink
 * takes two steps: the menu dialog builds a Bebida in the field nueva and launches the system
 * image picker, and onActivityResult then gives it the picked file path, stores it and clears
 * nueva. Between those two steps, nueva is the only state the callbacks share.
 */
package sergio.beerteam.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import sergio.beerteam.Adapter.AdapterBebida;
import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.MainActivity;
import sergio.beerteam.Model.Bebida;
import sergio.beerteam.R;

/**
 * Shows the chosen bar's drinks: a tap changes a price, and the menu adds a drink with a picture
 * picked from the device.
 */
public class EditBebidaFragment extends Fragment {

    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    private static final int PICK_IMAGE = 1;

    private AdapterBebida adaptador;
    /**
     * Read once in onCreateView, and used by every database call of this view.
     */
    private String bar;
    //Bebida que espera su imagen
    private Bebida nueva;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_bebida, container, false);

        // If no bar has been chosen, the empty string is used as the bar name.
        bar = ((MainActivity) getActivity()).getPrefs().getString("bar", "");
        getActivity().setTitle(getResources().getString(R.string.editar_bebidas));
        setHasOptionsMenu(true);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_bebidas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adaptador = new AdapterBebida();
        recyclerView.setAdapter(adaptador);
        // Fills the list once at creation; later refills follow each change.
        adaptador.actualiza(ListaBBDD.getBebidas(bar));

        adaptador.setOnListener(new AdapterBebida.OnClickListener() {
            @Override
            public void onItemClick(final Bebida bebida) {
                final EditText edt = new EditText(getActivity());
                // Decimal digits only, without the signed flag, so the keyboard offers no minus
                // sign.
                edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Prefilled with the current price, for example "4.0" for a price of 4.0.
                edt.setText(String.valueOf(bebida.getPrecio()));
                new AlertDialog.Builder(getActivity())
                        .setTitle(bebida.getNombre())
                        .setMessage(R.string.nuevo_precio)
                        .setView(edt)
                        .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // An empty field keeps the old price; the dialog simply closes.
                                if (!edt.getText().toString().equals("")) {
                                    // The row is found by bar and drink name, so the same drink in
                                    // another bar keeps its price.
                                    ListaBBDD.updateBebida(bar, bebida.getNombre(), Double.parseDouble(edt.getText().toString()));
                                    // Refilled from the database, so the row shows the stored
                                    // price.
                                    adaptador.actualiza(ListaBBDD.getBebidas(bar));
                                }
                            }
                        })
                        .setNegativeButton(R.string.cancelar, null)
                        .show();
            }
        });

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Items are addressed by position, so this depends on the order of the inflated menu: the
        // first two are disabled and only the third, expected to be action_add, stays usable.
        menu.getItem(0).setEnabled(false);
        menu.getItem(1).setEnabled(false);
        menu.getItem(2).setEnabled(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item gets the default handling.
        if (item.getItemId() != R.id.action_add) {
            return super.onOptionsItemSelected(item);
        }
        // No parent is given because the view becomes the dialog's content.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bebida, null);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.add_bebida)
                .setView(view)
                .setPositiveButton(R.string.elegir_imagen, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String nombre = ((EditText) view.findViewById(R.id.edt_nombre)).getText().toString();
                        String precio = ((EditText) view.findViewById(R.id.edt_precio)).getText().toString();
                        // Both fields are required; otherwise the dialog closes and nothing is
                        // stored or picked.
                        if (!nombre.equals("") && !precio.equals("")) {
                            // The drink is stored once its picture has been picked.
                            nueva = new Bebida(nombre, Double.parseDouble(precio));
                            // Started from the fragment, so the result arrives in this fragment's
                            // onActivityResult with PICK_IMAGE.
                            startActivityForResult(new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                        }
                    }
                })
                .setNegativeButton(R.string.cancelar, null)
                .show();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick stores nothing; nueva then stays set until the next add
        // replaces it.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && nueva != null) {
            //Ruta del fichero de la imagen elegida
            Uri uri = data.getData();
            // The Uri's own path is the fallback, e.g. a file Uri ending in /sidra.png gives that
            // file path.
            String ruta = uri.getPath();
            // For media Uris, the DATA column holds the file path, and it replaces the fallback
            // when a row is found.
            Cursor c = getActivity().getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    ruta = c.getString(0);
                }
                c.close();
            }
            nueva.setImage(ruta);
            ListaBBDD.addBebida(bar, nueva);
            // Cleared so that a later result cannot store the same drink twice.
            nueva = null;
            adaptador.actualiza(ListaBBDD.getBebidas(bar));
        }
    }
}
