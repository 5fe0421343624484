/*
 * Reads SQLite query results into the app's model objects: bar names, the drinks of a bar,
 * spending totals and the list of records. Each method walks the cursor from its first row, and a
 * cursor with no rows gives an empty list or zero sums.
 */
package sergio.beerteam.BBDD;

import android.database.Cursor;

import java.util.ArrayList;

import sergio.beerteam.Model.Bebida;
import sergio.beerteam.Model.Historial;
import sergio.beerteam.Model.ModelBar;

/**
 * Turns query cursors into collections by column position, so the column order of each query has
 * to match the indexes read here. Each cursor is closed once it has been read.
 */
public class CursorToCollection {

    //Cursor -> ArrayList<ModelBar>
    public static ArrayList<ModelBar> cursorBares(Cursor c) {
        ArrayList<ModelBar> bares = new ArrayList<ModelBar>();
        if (c.moveToFirst()) {
            do
                bares.add(new ModelBar(c.getString(0)));
            while (c.moveToNext());
        }
        c.close();
        return bares;
    }
    //Cursor -> ArrayList<Bebida>
    public static ArrayList<Bebida> cursorBebida(Cursor c){
        ArrayList<Bebida> bebidas = new ArrayList<Bebida>();
        if(c.moveToFirst()){
            do{
                // The columns come as nombre, precio, imagen, cantidad, the order
                // TablaBebida.getBebidas selects. Price and quantity are read as text and parsed.
                Bebida b1 = new Bebida(c.getString(0),Double.parseDouble(c.getString(1)));
                b1.setCantidad(Integer.parseInt(c.getString(3)));
                // A value with no dot is taken as a drawable resource id, which is how addBar
                // stores its defaults. A value with a dot, such as a file name with an extension,
                // is kept as an image path.
                if(!c.getString(2).contains("."))
                    b1.setDraw(Integer.parseInt(c.getString(2)));
                else
                    b1.setImage(c.getString(2));
                bebidas.add(b1);
            }while (c.moveToNext());
        }
        c.close();
        return bebidas;
    }
    //Cursor -> Double[]
    public static Double[] cursorHistorial(Cursor c){
        // Index 0 sums column 0 and index 1 sums column 1. For rows (3.5, 0.5) and (2.0, 1.0) the
        // result is [5.5, 1.5].
        Double[] historial = new Double[2];
        double precio = 0;
        double beer = 0;
        if (c.moveToFirst()) {
            do{
                precio+= c.getDouble(0);
                beer+=c.getDouble(1);
            }while (c.moveToNext());
        }
        historial[0] = precio;
        historial[1] = beer;
        c.close();
        return historial;
    }
    //Cursor -> ArrayList<Historial>
    public static ArrayList<Historial> cursorRegistro(Cursor c){
        ArrayList<Historial> registro = new ArrayList<Historial>();
        if (c.moveToFirst()) {
            do{
                // The four string columns go to the Historial constructor in cursor order.
                Historial h = new Historial(c.getString(0),c.getString(1),c.getString(2),c.getString(3));
                registro.add(h);
            }while (c.moveToNext());
        }
        c.close();
        return registro;
    }
}
