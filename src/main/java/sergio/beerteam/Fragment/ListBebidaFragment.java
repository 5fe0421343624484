/*
 * Keeps the drink tally for the bar stored under "bar" in the activity preferences. onCreateView
 * loads that bar's drinks into lista, sums count times price into precioTotal and fills the
 * adapter from a second database read. A tap adds one to a drink and a confirmed long press
 * removes one; counts are written back when a drink is removed and on every onPause. The menu
 * opens EditBebidaFragment, or closes the tally: totals go to the history, counts are zeroed and
 * BarFragment takes over.
 */
package sergio.beerteam.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import sergio.beerteam.Adapter.AdapterListBebida;
import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.MainActivity;
import sergio.beerteam.Model.Bebida;
import sergio.beerteam.R;

public class ListBebidaFragment extends Fragment {

    @Bind(R.id.rv_lista_bebida)
    RecyclerView recyclerView;

    @Bind(R.id.total)
    TextView labelTotal;

    @Bind(R.id.txDate)
    TextView txDate;

    private Vibrator v;

    private AdapterListBebida adaptador;
    /**
     * Sum of count times price over lista, kept in step by taps and removals rather than
     * recomputed.
     */
    private double precioTotal = 0;
    private double beer = 0;
    private List<Bebida> lista;
    private String bar;
    /**
     * Last change time as HH:mm, mirrored in the "time" preference so it survives a rebuild of the
     * view.
     */
    String time;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_show_bebida, container, false);

        ButterKnife.bind(this, rootView);
        labelTotal.setText(String.format(getResources().getString(R.string.total),0.0));

        // An unset bar reads as an empty string and is still used for the title and the query.
        bar = ((MainActivity) getActivity()).getPrefs().getString("bar", "");
        time = ((MainActivity) getActivity()).getPrefs().getString("time", "");
        if(!time.equals("")) {
            txDate.setText(getString(R.string.ultima_mod) + ": " + ((MainActivity) getActivity()).getPrefs().getString("time", ""));
        }
        getActivity().setTitle(bar);
        lista = ListaBBDD.getBebidas(bar);
        v = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // For example, 3 drinks at 1.50 and 2 at 2.00 give 3*1.50 + 2*2.00 = 8.50.
        for (Bebida b: lista){
            precioTotal += b.getCantidad() * b.getPrecio();
        }

        labelTotal.setText(String.format(getResources().getString(R.string.total),precioTotal));

        // Without this call, the fragment's onPrepareOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));

        adaptador = new AdapterListBebida();
        recyclerView.setAdapter(adaptador);

        // The listeners index lista with the adapter's position, so both reads must return the
        // drinks in the same order.
        adaptador.actualiza(ListaBBDD.getBebidas(bar));
        adaptador.setOnListener(new AdapterListBebida.OnClickListener() {
            @Override
            public void onItemClick(final Bebida item, final int position) {
                // The new count lives only in lista until clickBorrar or onPause writes it back.
                final Bebida b = lista.get(position);
                    DateFormat df = new SimpleDateFormat("HH:mm");
                    b.setCantidad(b.getCantidad() + 1);
                    time = df.format(Calendar.getInstance().getTime());
                    txDate.setText(getString(R.string.ultima_mod) + ": " + time);
                    ((MainActivity) getActivity()).getPrefs().edit().putString("time", time).commit();
                    // The price comes from the tapped item: a total of 8.50 and a 1.20 drink give
                    // 9.70.
                    precioTotal += item.getPrecio();
                    if (b.getNombre().equalsIgnoreCase(getResources().getString(R.string.quinto))) {
                        beer = beer * 0.2;
                    } else if (b.getNombre().equalsIgnoreCase(getResources().getString(R.string.pinta))) {
                        beer = beer * 0.5;
                    }
                    labelTotal.setText(String.format(getResources().getString(R.string.total), precioTotal));

            }

            @Override
            public void onLongClick(final Bebida item, final int position) {

                    // Removal is offered only while the count is above zero.
                    int cantidad = lista.get(position).getCantidad();
                    if(cantidad > 0) {
                        clickBorrar(item,position);
                    }

            }
        });

        return rootView;

    }

    /**
     * Asks for confirmation, then takes one of the drink at position off lista and its price off
     * precioTotal. It then writes lista to the database and refreshes that row from a new query.
     */
    public void clickBorrar(final Bebida item, final int position){
        final Bebida b = lista.get(position);

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.borrar_bebida_Titulo)
                .setMessage(R.string.borrar_bebida)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        b.setCantidad(b.getCantidad() - 1);
                        precioTotal -= item.getPrecio();
                        if(b.getNombre().equalsIgnoreCase(getResources().getString(R.string.quinto))) {
                            beer = beer * -0.2;
                        }
                        else if(b.getNombre().equalsIgnoreCase(getResources().getString(R.string.pinta))) {
                            beer = beer * -0.5;
                        }
                        // Every count is persisted right away, taps included, so the adapter
                        // reloads them all from the database.
                        for (Bebida d: lista) ListaBBDD.updateCantidad(bar, d.getNombre(), d.getCantidad());
                        // The adapter is handed the freshly read list together with the changed
                        // position.
                        adaptador.updateCantidad(ListaBBDD.getBebidas(bar),position);
                        labelTotal.setText(String.format(getResources().getString(R.string.total),precioTotal));
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Assumes the menu holds at least three items, since getItem throws for a missing index.
        // The first two are enabled and the third is disabled while this screen is shown.
        menu.getItem(0).setEnabled(true);
        menu.getItem(1).setEnabled(true);
        menu.getItem(2).setEnabled(false);
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onPause(){
        super.onPause();
        // Writes every count, so taps made since the last removal are saved when the user leaves.
        for (Bebida b: lista) {
            ListaBBDD.updateCantidad(bar, b.getNombre(), b.getCantidad());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        FragmentManager fragmentManager = getFragmentManager();
        // Only the settings and delete paths commit this transaction, and the delete path commits
        // it later, from the dialog.
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        switch(item.getItemId()){
            case R.id.action_settings:
                // The edit screen replaces this one in frame_container without being added to the
                // back stack.
                fragmentTransaction.replace(R.id.frame_container, new EditBebidaFragment());
                fragmentTransaction.commit();
                break;
            case R.id.action_del:
                borrarTodoYN(fragmentTransaction);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Closes the tally after confirmation. fragmentTransaction is committed inside the dialog's
     * yes handler, so nothing changes if the user answers No.
     */
    public void borrarTodoYN(final FragmentTransaction fragmentTransaction){
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.borrar_todo)
                .setMessage(R.string.estar_seguro)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        for (Bebida b: lista){
                            if(b.getNombre().equalsIgnoreCase(getResources().getString(R.string.quinto))) {
                                // Each quinto adds 0.2 and each pinta 0.5: 4 quintos and 2 pintas
                                // add 0.8 + 1.0 = 1.8 to beer.
                                beer = beer + (b.getCantidad() * 0.2);
                            }
                            else if(b.getNombre().equalsIgnoreCase(getResources().getString(R.string.pinta))) {
                                beer = beer + (b.getCantidad() * 0.5);
                            }
                            // The zeroed counts stay in lista, and the onPause that follows the
                            // replacement below writes them to the database.
                            b.setCantidad(0);
                        }
                        ((MainActivity) getActivity()).getPrefs().edit().putString("bar","").commit();
                        ListaBBDD.addHistorial(bar,precioTotal, beer);
                        fragmentTransaction.replace(R.id.frame_container, new BarFragment());
                        fragmentTransaction.commit();
                        Toast.makeText(getActivity(), R.string.valores_restablecidos,Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}
