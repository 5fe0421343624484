package sergio.beerteam.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sergio.beerteam.Model.Historial;
import sergio.beerteam.R;

/**
 * Shows the history rows: bar, date, amount spent with a € sign and litres with an L.
 */
public class AdapterRegistro extends RecyclerView.Adapter<AdapterRegistro.ViewHolder> {
    //Atributos
    ArrayList<Historial> itemsData = new ArrayList<Historial>();
    Context context;

    //Actualiza ArrayList al añadir nuevo elemento
    public void actualiza(List<Historial> lista) {
        itemsData.clear();
        itemsData.addAll(lista);
        notifyDataSetChanged();
    }

    //Creamos el Holder y A partir de la vista del ViewHolder y el layout del item
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_registro, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    //Muestra los datos en la vista a partir del ArrayList
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Historial historial = itemsData.get(position);

        //Muestra los datos en el Holder
        viewHolder.tvNombre.setText(historial.getBar());
        viewHolder.tvFecha.setText(historial.getDate());
        viewHolder.tvCantidad.setText(historial.getTotal()+"€");
        viewHolder.tvBeer.setText(historial.getBeer()+" L");
    }

    //Metodo que especifica el tamaño del array
    @Override
    public int getItemCount() {
        return itemsData.size();
    }

    //Clase que cogen las vistas dando un aspecto al la celda de la lista
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //Atributos
        public TextView tvNombre, tvFecha, tvCantidad, tvBeer;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tvNombre = (TextView) itemLayoutView.findViewById(R.id.tvR_nombre);
            tvFecha = (TextView) itemLayoutView.findViewById(R.id.tvR_fecha);
            tvCantidad = (TextView) itemLayoutView.findViewById(R.id.tvR_cantidad);
            tvBeer = (TextView) itemLayoutView.findViewById(R.id.tvR_cerveza);
        }
    }
}
