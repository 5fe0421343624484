package sergio.beerteam.BBDD;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * Gives access to the bar table, holding an autoincrement id and a name of at most 30 characters.
 */
public class TablaBar {
    //Atributos
    public static final String NAME = "tablaBar";
    public static final String CREATE_TABLE =
            "create table if not exists " + NAME + "("
            + Columns.ID + " integer primary key autoincrement, "
            + Columns.NOMBRE + " varchar(30) not null)";
    private static final String[] COLUMNS = { Columns.ID , Columns.NOMBRE };

    private SQLiteDatabase sqlDB;

    //Constructor
    public TablaBar(SQLiteDatabase sqlDB) {
        this.sqlDB = sqlDB;
    }

    //Inserta un bar
    public long insert(String nombre) {
        ContentValues values = new ContentValues();
        values.put(Columns.NOMBRE, nombre);
        // Returns the new row id, or -1 when the insert fails.
        return sqlDB.insert(NAME, null, values);
    }

    //Devuelve el cursor con los nombres de los bares
    public Cursor getNombres(){
        String [] columns = new String[] { Columns.NOMBRE };
        return sqlDB.query(NAME, columns, null, null, null, null, null);
    }
    //Devuelve el nombre de la tabla
    public String getName() {
        return NAME;
    }

    //Elimina un bar a partir de la ID
    public void deleteBar(int bar){
        sqlDB.delete(NAME, Columns.ID + " = "+ bar, null);
    }
    //Comprueba si la tabla Bar está vacia
    public boolean isEmpty(){
        // Reads every row just to count them.
        Cursor c = sqlDB.query (NAME, COLUMNS, null, null, null, null, null);
        boolean vacia = c.getCount()==0;
        c.close();
        return vacia;
    }

    //Devuelve la ID a partir del nombre del bar
    public int getID(String nombre){
        Cursor c = sqlDB.rawQuery(" SELECT " + Columns.ID + " FROM " + NAME +
                " WHERE " + Columns.NOMBRE + " = ?", new String[] { String.valueOf(nombre) });
        // If the name is missing, moveToFirst is false and getInt throws; with duplicate names,
        // the first row found is used.
        try {
            c.moveToFirst();
            return c.getInt(c.getColumnIndex(Columns.ID));
        } finally {
            c.close();
        }
    }

    //Gestiona las columnas de la Tabla Bar
    public class Columns implements BaseColumns {
        public static final String ID = "_id";
        public static final String NOMBRE= "nombre";
    }
}
