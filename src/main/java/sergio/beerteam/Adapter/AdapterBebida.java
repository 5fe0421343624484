package sergio.beerteam.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sergio.beerteam.Model.Bebida;
import sergio.beerteam.R;

/**
 * Shows a list of drinks with name, price and picture, and forwards a tap on a row to the listener
 * set with setOnListener.
 */
public class AdapterBebida extends RecyclerView.Adapter<AdapterBebida.ViewHolder> {
    //Atributos
    ArrayList<Bebida> itemsData = new ArrayList<Bebida>();
    Context context;
    private OnClickListener listener;

    //Metodo para gestionar los eventos onClick
    public interface OnClickListener {
        void onItemClick(Bebida bebida);
    }

    //Escucha a la actividad para eventos onClick
    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    //Actualiza ArrayList al añadir nuevo elemento
    public void actualiza(List<Bebida> lista) {
        // The list is emptied before the copy, so each call replaces the contents instead of
        // appending to them.
        itemsData.clear();
        itemsData.addAll(lista);
        notifyDataSetChanged();
    }

    //Creamos el Holder y A partir de la vista del ViewHolder y el layout del item
    @Override
    public AdapterBebida.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Picasso in onBindViewHolder, so binding depends on at least one holder having
        // been created first.
        context = parent.getContext();
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_bebida, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    //Muestra los datos en la vista a partir del ArrayList
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The bound Bebida is captured by the click handler, so a tap reports the row as it was at
        // bind time.
        final Bebida bebida = itemsData.get(position);
        //Añade eventos onClick
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Throws if setOnListener was never called, because the listener is used without a
                // null check.
                listener.onItemClick(bebida);
            }
        });

        //Muestra los datos en el Holder
        viewHolder.tvProducto.setText(bebida.getNombre());
        // Shows the raw double value, so a price of 2.5 appears as "2.5" with no currency or fixed
        // decimals.
        viewHolder.tvPrecio.setText(String.valueOf(bebida.getPrecio()));
        //Comprueba si el objeto tiene imagen o ImageURL
        if (bebida.getDraw() != 0)
            Picasso.with(context)
                    .load(bebida.getDraw())
                    .into(viewHolder.ivBebida);
        else
            Picasso.with(context)
                    .load(new File(bebida.getImage()))
                    .fit()
                    .centerCrop()
                    .into(viewHolder.ivBebida);
    }

    //Metodo que especifica el tamaño del array
    @Override
    public int getItemCount() {
        return itemsData.size();
    }

    //Clase que cogen las vistas dando un aspecto al la celda de la lista
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //Atributos
        public TextView tvProducto, tvPrecio;
        public ImageView ivBebida;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tvProducto = (TextView) itemLayoutView.findViewById(R.id.tv_nombre);
            tvPrecio = (TextView) itemLayoutView.findViewById(R.id.tv_precio);
            ivBebida = (ImageView) itemLayoutView.findViewById(R.id.iv_bebida);
        }
    }
}
