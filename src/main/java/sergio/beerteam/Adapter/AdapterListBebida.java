package sergio.beerteam.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sergio.beerteam.Model.Bebida;
import sergio.beerteam.R;

/**
 * Shows one button per drink with its count; a tap adds one to the count and a long press is
 * passed on only while the count is above zero.
 */
public class AdapterListBebida extends RecyclerView.Adapter<AdapterListBebida.ViewHolder> {
    //Atributos
    ArrayList<Bebida> itemsData = new ArrayList<Bebida>();
    Context context;
    private OnClickListener listener;
    private View.OnLongClickListener longClickListener;

    //Metodo para gestionar los eventos onClick
    public interface OnClickListener {
        void onItemClick(Bebida bebida, int position);

        void onLongClick(Bebida bebida, int position);
    }

    //Escucha a la actividad para eventos onClick
    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    //Actualiza ArrayList al añadir nuevo elemento
    public void actualiza(List<Bebida> lista) {
        // Unlike updateCantidad, this appends without clearing, so calling it twice with the same
        // list shows every drink twice.
        itemsData.addAll(lista);
        notifyDataSetChanged();
    }

    //Actualiza ArrayList al añadir nuevo elemento
    public void updateCantidad(List<Bebida> lista, int position) {
        // The whole list is replaced and every row redrawn, so no row keeps a drink of the old list.
        itemsData.clear();
        itemsData.addAll(lista);
        notifyDataSetChanged();
    }

    //Creamos el Holder y A partir de la vista del ViewHolder y el layout del item
    @Override
    public AdapterListBebida.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_listbebidas, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    //Muestra los datos en la vista a partir del ArrayList
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final Bebida bebida = itemsData.get(position);
        //Añade eventos onClick
        viewHolder.btBebida.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The count is changed in memory before the listener runs, so the listener sees
                // the value that already includes the extra one.
                bebida.setCantidad(bebida.getCantidad() + 1);
                viewHolder.tvCantidad.invalidate();
                // Uses the position captured at bind time, which stays correct only while rows are
                // not moved or removed.
                notifyItemChanged(position);
                listener.onItemClick(bebida, position);
            }
        });

        viewHolder.btBebida.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Skips the listener when the count is zero, so the count is not taken below zero
                // from here.
                if (bebida.getCantidad() > 0) {
                    listener.onLongClick(bebida, position);
                }
                // Returning true consumes the long press, so the normal click does not also fire
                // and add one.
                return true;
            }
        });

        //Muestra los datos en el Holder
        viewHolder.tvCantidad.setText(String.valueOf(bebida.getCantidad()));
        //Comprueba si el objeto tiene imagen o ImageURL
        if (bebida.getDraw() != 0)
            Picasso.with(context).load(bebida.getDraw()).into(viewHolder.btBebida);
        else
            Picasso.with(context)
                    .load(new File(bebida.getImage()))
                    .fit()
                    .centerCrop()
                    .into(viewHolder.btBebida);

    }

    //Metodo que especifica el tamaño del array
    @Override
    public int getItemCount() {
        return itemsData.size();
    }

    //Clase que cogen las vistas dando un aspecto al la celda de la lista
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //Atributos
        public TextView tvCantidad;
        public ImageButton btBebida;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tvCantidad = (TextView) itemLayoutView.findViewById(R.id.tv_cantidad);
            btBebida = (ImageButton) itemLayoutView.findViewById(R.id.bt_bebida);
        }
    }
}
