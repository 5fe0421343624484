/*
 * Shows the stored rounds in a RecyclerView through AdapterRegistro, filled once when the view is
 * created. When ListaBBDD.isRegister reports an empty history, the tv_vacio label is shown and the
 * adapter stays empty.
 */
package sergio.beerteam.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sergio.beerteam.Adapter.AdapterRegistro;
import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.R;

/**
 * Shows every stored round, or says that the history is empty.
 */
public class RegistroFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_registro, container, false);
        getActivity().setTitle(getResources().getString(R.string.registro));

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_registro);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterRegistro adaptador = new AdapterRegistro();
        recyclerView.setAdapter(adaptador);

        // isRegister is true when the history is empty.
        if (ListaBBDD.isRegister()) {
            // Only made visible here; when rounds exist, it keeps the visibility set by the
            // layout.
            rootView.findViewById(R.id.tv_vacio).setVisibility(View.VISIBLE);
        } else {
            // Rows are loaded only in this branch, and reopening the screen builds a new adapter.
            adaptador.actualiza(ListaBBDD.getRegistro());
        }

        return rootView;
    }
}
