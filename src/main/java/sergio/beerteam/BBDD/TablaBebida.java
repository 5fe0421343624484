/*
 * Keeps the drinks of every bar in one SQLite table, each row tied to its bar by id_bar and
 * holding a price, an image value and a running quantity. The database handle comes in through the
 * constructor and serves every query, while opening and closing it is up to the caller. The open
 * helpers run CREATE_TABLE when the database is first created, and the other methods need that
 * table to exist.
 */
package sergio.beerteam.BBDD;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

public class TablaBebida {
    //Atributos
    private static final String NAME = "tablaBebida";
    /**
     * id_bar holds the _id of a tablaBar row, and this id is how a bar's drinks are read, reset
     * and deleted.
     */
    public static final String CREATE_TABLE =
            "create table if not exists " + NAME + "("
            + Columns.ID + " integer primary key autoincrement, "
            + Columns.ID_BAR + " INTEGER REFERENCES " + TablaBar.NAME + ", "
            + Columns.NOMBRE + " varchar(30) not null, "
            + Columns.PRECIO + " DOUBLE, "
            + Columns.IMAGEN + " TEXT, "
            + Columns.CANTIDAD + " INTEGER)";
    private static final String[] COLUMNS = { Columns.ID , Columns.NOMBRE, Columns.PRECIO, Columns.IMAGEN,
            Columns.CANTIDAD};

    private SQLiteDatabase sqlDB;

    //Constructor
    public TablaBebida(SQLiteDatabase sqlDB) {
        this.sqlDB = sqlDB;
    }

    //Inserta una bebida
    public boolean insert(Integer id_bar, String nombre, Double precio, String imagen, Integer cantidad) {
        ContentValues values = new ContentValues();
        values.put(Columns.ID_BAR, id_bar);
        values.put(Columns.NOMBRE, nombre);
        values.put(Columns.PRECIO, precio);
        values.put(Columns.IMAGEN,imagen);
        values.put(Columns.CANTIDAD, cantidad);
        // SQLiteDatabase.insert returns the new row id, or -1 on error, so true means a row was
        // added.
        return sqlDB.insert(NAME, null, values) > 0;
    }

    //Devuelve el cursor a partir del id_bar
    public Cursor getBebidas(int bar){
        // cursorBebida reads these columns by index 0 to 3, so this order and those indexes must
        // change together.
        String [] columns = new String[]{Columns.NOMBRE,Columns.PRECIO,Columns.IMAGEN,Columns.CANTIDAD};
        String whereClause = Columns.ID_BAR + " = " + bar;
        return sqlDB.query(NAME, columns, whereClause, null, null, null, null);
    }

    //Elimina las bebidas de un bar
    public void deleteBebidas(int bar){
        sqlDB.delete(NAME, Columns.ID_BAR + " = " + bar , null);
    }

    //Actualiza una bebida con un nuevo precio
    public void updateBebida(int bar, String bebida, double precio){
        ContentValues cv = new ContentValues();
        cv.put(Columns.PRECIO, precio);
        // Bar id and drink name are matched together, so a drink with the same name in another bar
        // keeps its own price.
        sqlDB.update(NAME ,cv, Columns.ID_BAR + " = " + bar +" and "+ Columns.NOMBRE + " = ?", new String[] { String.valueOf(bebida) });
    }

    //Actualiza la imagen de la bebida
    public void updateDraw(String bebida, String imagen){
        ContentValues cv = new ContentValues();
        cv.put(Columns.IMAGEN, imagen);
        // Only the name is matched, so every bar's drink with that name gets the new image.
        sqlDB.update(NAME, cv, Columns.NOMBRE + " = ?", new String[] { String.valueOf(bebida) });
    }

    //Actualiza la cantidad de la bebida en el bar
    public void updateCantidad(int bar, String bebida, int cantidad){
        ContentValues cv = new ContentValues();
        cv.put(Columns.CANTIDAD, cantidad);
        sqlDB.update(NAME ,cv, Columns.ID_BAR + " = " + bar +" and "+ Columns.NOMBRE + " = ?", new String[] { String.valueOf(bebida) });
    }
    //Reinicia a 0 el campo cantidad
    public void borrarCantidad(int bar) {
        ContentValues cv = new ContentValues();
        cv.put(Columns.CANTIDAD, 0);
        // update returns the number of rows changed. For a bar created by addBar with its five
        // default drinks, this is 5.
        int up = sqlDB.update(NAME , cv, Columns.ID_BAR + " = " + bar, null);
        Log.i("up", "+ " + up);
    }

    //Devuelve el nombre de la tabla
    public String getName() {
        return NAME;
    }

    //Gestiona las columnas de la Tabla Bebida
    public class Columns implements BaseColumns {
        public static final String ID = "_id";
        public static final String ID_BAR = "id_bar";
        public static final String NOMBRE= "nombre";
        public static final String PRECIO = "precio";
        public static final String IMAGEN = "imagen";
        public static final String CANTIDAD = "cantidad";
    }
}
