package sergio.beerteam.BBDD;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import sergio.beerteam.Model.Bebida;
import sergio.beerteam.Model.Historial;
import sergio.beerteam.R;

/**
 * A static database facade; conectar must run first, since every static method uses the fields it
 * sets.
 */
public class ListaBBDD {
    //Atributos
    static final String DB_NAME = "DrinkingTeam.db";
    static final int VERSION = 1;
    private static DBOpenHelper dbHelper;
    private static SQLiteDatabase sqlDB = null;
    private static Context context;
    private static TablaBar tablaBar;
    private static TablaBebida tablaBebida;
    private static TablaHistorial tablaHistorial;

    //Crea la base de datos y las tablas correspondientes
    public void conectar(Context c) {
        context = c;
        dbHelper = new DBOpenHelper(c);
        sqlDB = dbHelper.getWritableDatabase();
        tablaBar = new TablaBar(sqlDB);
        tablaBebida = new TablaBebida(sqlDB);
        tablaHistorial = new TablaHistorial(sqlDB);
        //Crea dos bares por defecto si la tabla está vacía
        if (tablaBar.isEmpty()) {
            addBar("Brothers");
            addBar("Apalache");
        }
    }

    //Cierra la base de datos si está abierta
    public static void cerrar() {
        // Throws if conectar was never called, because sqlDB is still null then.
        if (sqlDB.isOpen()) {
            dbHelper.close();
        }
    }

    //Devuelve el ArrayList de bares
    public static ArrayList getNombresBar() {
        Cursor c = tablaBar.getNombres();
        return CursorToCollection.cursorBares(c);
    }

    //Añade un bar con sus bebidas por defecto
    public static int addBar(String bar) {
        // insert returns -1 when it fails, and that value would then be used as the bar id for the
        // drinks.
        int userid =(int)tablaBar.insert(bar);
        // The image is stored as a resource id without a dot, which is how CursorToCollection
        // tells it apart from a file path.
        tablaBebida.insert(userid, context.getString(R.string.quinto), 1.0, String.valueOf(R.drawable.quinto), 0);
        tablaBebida.insert(userid, context.getString(R.string.pinta), 2.5, String.valueOf(R.drawable.pinta), 0);
        tablaBebida.insert(userid, context.getString(R.string.cubata), 4.0, String.valueOf(R.drawable.cubata), 0);
        tablaBebida.insert(userid, context.getString(R.string.red_bull), 2.5, String.valueOf(R.drawable.redbull), 0);
        tablaBebida.insert(userid, context.getString(R.string.cocaCola), 2.0, String.valueOf(R.drawable.cocacola), 0);
        return userid;
    }
    //Añade el gasto total de cada bar
    public static void addHistorial(String bar, double total, double beer) {
        tablaHistorial.insert(bar, total, beer);
        // After a total is saved to history, the bar's counts are reset to zero so that a new
        // round starts empty.
        tablaBebida.borrarCantidad(tablaBar.getID(bar));
    }
    //Eliminar el registro de la tabla Historial
    public static void deleteHistorial(){
        tablaHistorial.deleteTable();
    }
    //Comprueba si el registro está vacio
    public static boolean isRegister(){
        // Despite the name, returns true when the history table is empty.
        return tablaHistorial.isEmpty();
    }

    //Añade la bebida a partir del nombre del bar
    public static void addBebida(String bar, Bebida bebida) {
        Integer barID = tablaBar.getID(bar);
        tablaBebida.insert(barID, bebida.getNombre(), bebida.getPrecio(), bebida.getImage(), bebida.getCantidad());
    }

    //Devuelve el ArrayList de bebidas a partir del bar
    public static List<Bebida> getBebidas(String bar) {
        Cursor c = tablaBebida.getBebidas(tablaBar.getID(bar));
        return CursorToCollection.cursorBebida(c);
    }

    //Devulve el ArrayList del registro
    public static List<Historial> getRegistro(){
        Cursor c = tablaHistorial.getRegistro();
        return CursorToCollection.cursorRegistro(c);
    }

    //Devuelve el histiral total
    public static Double[] getHistorial() {
        Cursor c = tablaHistorial.getHistorial();
        return CursorToCollection.cursorHistorial(c);
    }

    //Elimina un bar a partir del nombre
    public static void deleteBar(String bar) {
        // Throws if no bar has this name, because getID reads from an empty cursor.
        Integer barID = tablaBar.getID(bar);
        tablaBar.deleteBar(barID);
        // The drinks are removed separately, since the REFERENCES clause in TablaBebida does not
        // cascade deletes.
        tablaBebida.deleteBebidas(barID);
    }

    //Actualiza los datos de la bebida por precio
    public static void updateBebida(String bar, String bebida, double precio) {
        tablaBebida.updateBebida(tablaBar.getID(bar), bebida, precio);
    }

    //Actualiza los datos de la bebida por ImageURL
    public static void updateDraw(String nombre, String imagen) {
        // Matches only on the drink name, so every bar that has a drink with this name gets the
        // new image.
        tablaBebida.updateDraw(nombre, imagen);
    }

    //Actualiza los datos de la bebida por cantidad
    public static void updateCantidad(String bar, String bebida, int cantidad) {
        tablaBebida.updateCantidad(tablaBar.getID(bar), bebida, cantidad);
    }

    //Metodo que crea las tablas en la DB e gestiona los ENLACES
    private static class DBOpenHelper extends SQLiteOpenHelper {
        public DBOpenHelper(Context context) {
            super(context, DB_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(TablaBar.CREATE_TABLE);
            db.execSQL(TablaBebida.CREATE_TABLE);
            // The history table is created only here and not in DBAdapter, so it exists only when
            // this helper created the file.
            db.execSQL("create table if not exists tablaHistorial(_id integer primary key autoincrement, nombre varchar(30) not null, total DOUBLE, fecha DATE, beer DOUBLE)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
    public static void getListRegistro(){

    }
}
