package sergio.beerteam.BBDD;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the same database file as ListaBBDD but only creates the bar and drink tables.
 */
public class DBAdapter {
    //Atributos
    static final String DB_NAME = "DrinkingTeam.db";
    static final int VERSION = 1;
    private DBOpenHelper dbHelper;
    private SQLiteDatabase sqlDB;
    TablaBar tablaBar;
    TablaBebida tablaBebida;

    //Constructor
    public DBAdapter(Context context) {
        dbHelper = new DBOpenHelper (context);
    }

    //Conecta con la DB y crea las tablas que la conforman
    public void open() {
        // Must be called before any of the table methods, because the table objects are created
        // only here.
        sqlDB = dbHelper.getWritableDatabase();
        tablaBar = new TablaBar(sqlDB);
        tablaBebida = new TablaBebida(sqlDB);
    }

    //Cierra la conexion a la DB
    public void close() {
        sqlDB.close();
    }

    //Comprueba si la TablaBar está vacia
    public boolean tablaBarIsEmpty(){
        return tablaBar.isEmpty();
    }
    //Añade un nombre a la TablaBar
    public long tablaBarInsert(String nombre){
        return tablaBar.insert(nombre);
    }
    //Adade una bebida a la TablaBebida
    public boolean tablaBebidaInsert(Integer id_bar, String nombre, Double precio, String imagen, Integer cantidad){
        return tablaBebida.insert(id_bar, nombre, precio, imagen, cantidad);
    }
    //Devuelve el cursor con los nombres de los bares
    public Cursor getNombresBar(){
        return tablaBar.getNombres();
    }
    //Devuelve el cursor con las bebidas a partir del nombre del bar
    public Cursor getBebidas(String bar){
        // Uses the id of the bar with that name; TablaBar.getID fails if the name is not found.
        return tablaBebida.getBebidas(tablaBar.getID(bar));
    }
    //Devuelve la ID a partir del nombre del bar
    public int getIDBar(String nombre){
        return tablaBar.getID(nombre);
    }

    //Metodo que crea las tablas en la DB e gestiona los ENLACES
    private class DBOpenHelper extends SQLiteOpenHelper {
        public DBOpenHelper(Context context) {
            super(context, DB_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the file does not exist yet, so whichever helper opens the file first
            // decides which tables exist.
            db.execSQL(TablaBar.CREATE_TABLE);
            db.execSQL(TablaBebida.CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
