package sergio.beerteam.Fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sergio.beerteam.Adapter.AdapterRanking;
import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.MainActivity;
import sergio.beerteam.Model.Ranking;
import sergio.beerteam.R;
import sergio.beerteam.Service.GetDatos;

public class RankingFragment extends Fragment {

    @Bind(R.id.rv_ranking)
    RecyclerView recyclerView;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    private Dialog customDialog = null;

    private List<Ranking> lista;
    private AdapterRanking adaptador;

    private String nombre;
    private int idUser;

    private boolean actualizar = false;

    private EditText edt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ranking, container, false);

        ButterKnife.bind(this, rootView);
        lista = new ArrayList<>();
        // Both calls are asynchronous, so the bar is hidden by their callbacks when an answer arrives.
        progressBar.setVisibility(View.VISIBLE);

        nombre = ((MainActivity) getActivity()).getPrefs().getString("nombre", "");
        idUser = ((MainActivity) getActivity()).getPrefs().getInt("id", 0);
        getActivity().setTitle(getResources().getString(R.string.ranking));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adaptador = new AdapterRanking();
        recyclerView.setAdapter(adaptador);

        // An empty stored name means the user has no ranking entry yet, so the list is loaded for
        // the duplicate check and a name is requested once it has arrived.
        if(nombre.equals("")) {
            updateList();
        } else {
            uploadBeer(false);
        }

        return rootView;
    }

    @OnClick(R.id.btn_actualizarRank)
    public void clickActualizar() {
        // uploadBeer only enqueues the call, so its answer says whether the ranking was updated.
        actualizar = true;
        uploadBeer(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void uploadBeer(final boolean isNew) {
        final GetDatos getDatos = new GetDatos();
        // Held here, so that the answer is stored even after the fragment has left its activity.
        final SharedPreferences prefs = ((MainActivity) getActivity()).getPrefs();
        Double[] array = ListaBBDD.getHistorial();

        Call<Ranking> call;
        if (!isNew) {
            // Only the historical litres are uploaded, and idUser falls back to 0 when no id is
            // stored.
            call = getDatos.updateRanking("YOUR_API_KEY", idUser, nombre, array[1]);
        } else {
            call = getDatos.addRanking("YOUR_API_KEY", nombre, array[1]);
        }
        call.enqueue(new Callback<Ranking>() {
            @Override
            public void onResponse(Call<Ranking> call, Response<Ranking> response) {
                // An error status comes with no body: the upload failed.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                Log.v("Upload", "success");
                if (isNew) {
                    // The name is stored with the server-assigned id, so that later uploads take the
                    // update path instead of adding a new entry.
                    idUser = response.body().getId();
                    prefs.edit().putString("nombre", nombre).putInt("id", idUser).commit();
                }
                if (getActivity() == null) return;
                if (actualizar) Toast.makeText(getActivity(), R.string.actualizado, Toast.LENGTH_SHORT).show();
                updateList();
            }

            @Override
            public void onFailure(Call<Ranking> call, Throwable t) {
                Log.e("Upload error:", t.getMessage());
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    public boolean comprueba(String nom) {

        boolean existe = false;
        Iterator<Ranking> iter = lista.iterator();

        while (iter.hasNext()) {

            Ranking r = iter.next();
            // The comparison ignores case, so a name that differs only in capitals counts as
            // taken. It checks the list last received, which has arrived before the name is asked.
            if (nom.equalsIgnoreCase(r.getNombre())) {
                existe = true;
                break;
            }

        }

        return existe;
    }

    public void updateList(){
        final GetDatos getDatos = new GetDatos();
        Call<List<Ranking>> call = getDatos.getRanking("YOUR_API_KEY");
        call.enqueue(new Callback<List<Ranking>>() {
            @Override
            public void onResponse(Call<List<Ranking>> call, Response<List<Ranking>> response) {
                if (getActivity() == null) return;
                progressBar.setVisibility(View.INVISIBLE);
                if (response.body() != null) {
                    lista = response.body();
                    adaptador.actualiza(lista, idUser);
                    // A new user is asked for a name once, when the list to check it against is here.
                    if (nombre.equals("") && customDialog == null) showDialog();
                } else {
                    Toast.makeText(getActivity(), "Error al cargar los datos", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Ranking>> call, Throwable t) {
                if (getActivity() == null) return;
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showDialog(){

        customDialog = new Dialog(getActivity(), R.style.Theme_Dialog_Translucent);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed with back or by touching outside it; only the two buttons
        // close it.
        customDialog.setCancelable(false);
        customDialog.setContentView(R.layout.custom_dialog);

        TextView tv = (TextView) customDialog.findViewById(R.id.titulo);
        tv.setText("Introduce un nombre de usuario");

        edt = (EditText) customDialog.findViewById(R.id.edit1);

        customDialog.findViewById(R.id.aceptar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                nombre = edt.getText().toString();

                // On a clash the dialog is rebuilt from scratch, and the field holds the rejected
                // name.
                if (comprueba(nombre)) {
                    Toast.makeText(getActivity(), "El nombre de usuario ya existe", Toast.LENGTH_SHORT).show();
                    showDialog();
                } else {
                    uploadBeer(true);
                }

            }
        });

        customDialog.findViewById(R.id.cancelar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stores no name, so the dialog appears again the next time this
                // fragment opens.
                customDialog.dismiss();
            }
        });

        customDialog.show();
        // The layout is set after show(), so the dialog fills the screen width instead of wrapping
        // its content.
        customDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

}
