package sergio.beerteam.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sergio.beerteam.Model.Ranking;
import sergio.beerteam.R;

/**
 * Shows a numbered ranking and marks the row whose id equals the id passed to actualiza.
 */
public class AdapterRanking extends RecyclerView.Adapter<AdapterRanking.ViewHolder> {
    //Atributos
    ArrayList<Ranking> itemsData = new ArrayList<Ranking>();
    Context context;
    int id;

    //Actualiza ArrayList al añadir nuevo elemento
    public void actualiza(List<Ranking> lista, int id) {
        itemsData.clear();
        // Stored before notifyDataSetChanged so that the rebind already compares against the new
        // id.
        this.id = id;
        itemsData.addAll(lista);
        notifyDataSetChanged();
    }

    //Creamos el Holder y A partir de la vista del ViewHolder y el layout del item
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_ranking, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    //Muestra los datos en la vista a partir del ArrayList
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Ranking ranking = itemsData.get(position);
        // The colour is reset on the other rows, so a recycled holder does not keep the blue.
        if (id == ranking.getId())
            viewHolder.relativeLayout.setBackgroundResource(R.color.blue);
        else
            viewHolder.relativeLayout.setBackgroundResource(0);
        // The rank comes from the list index, so the list must already be sorted; index 0 is shown
        // as "1.".
        viewHolder.tvPosicion.setText(position + 1 + ".");
        viewHolder.tvNombre.setText(ranking.getNombre());
        viewHolder.tvBeer.setText(ranking.getLitros() + " L");
    }

    //Metodo que especifica el tamaño del array
    @Override
    public int getItemCount() {
        return itemsData.size();
    }

    //Clase que cogen las vistas dando un aspecto al la celda de la lista
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //Atributos
        public TextView tvPosicion, tvNombre, tvBeer;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tvPosicion = (TextView) itemLayoutView.findViewById(R.id.tvRa_posicion);
            tvNombre = (TextView) itemLayoutView.findViewById(R.id.tvRa_nombre);
            tvBeer = (TextView) itemLayoutView.findViewById(R.id.tvRa_cerveza);
            relativeLayout = (RelativeLayout) itemLayoutView.findViewById(R.id.ly_celda);
        }
    }
}
