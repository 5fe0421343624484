package sergio.beerteam.BBDD;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Gives access to the rounds stored in the history table that ListaBBDD creates: bar, date, money
 * spent and litres drunk.
 */
public class TablaHistorial {
    //Atributos
    private static final String NAME = "tablaHistorial";

    private SQLiteDatabase sqlDB;

    //Constructor
    public TablaHistorial(SQLiteDatabase sqlDB) {
        this.sqlDB = sqlDB;
    }

    //Inserta el gasto de un bar con la fecha de hoy
    public long insert(String bar, double total, double beer) {
        ContentValues values = new ContentValues();
        values.put(Columns.NOMBRE, bar);
        // The date is saved as dd/MM/yyyy text for the device's current day, so it compares as a
        // string rather than as a date.
        values.put(Columns.FECHA, new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        values.put(Columns.TOTAL, total);
        values.put(Columns.BEER, beer);
        return sqlDB.insert(NAME, null, values);
    }

    //Elimina todos los registros
    public void deleteTable() {
        sqlDB.delete(NAME, null, null);
    }

    //Comprueba si la tabla Historial está vacia
    public boolean isEmpty() {
        // Only the id column is fetched because only the row count matters; the cursor is closed
        // before the result is returned.
        Cursor c = sqlDB.query(NAME, new String[]{Columns.ID}, null, null, null, null, null);
        boolean vacia = c.getCount() == 0;
        c.close();
        return vacia;
    }

    //Devuelve el cursor con el registro; este orden de columnas es el que lee CursorToCollection.cursorRegistro
    public Cursor getRegistro() {
        // The caller owns the returned cursor and must close it.
        String[] columns = new String[]{Columns.NOMBRE, Columns.FECHA, Columns.TOTAL, Columns.BEER};
        return sqlDB.query(NAME, columns, null, null, null, null, null);
    }

    //Devuelve el cursor con el gasto y los litros de cada registro
    public Cursor getHistorial() {
        // Columns come back as total then beer, the order callers read them by index.
        String[] columns = new String[]{Columns.TOTAL, Columns.BEER};
        return sqlDB.query(NAME, columns, null, null, null, null, null);
    }

    //Gestiona las columnas de la Tabla Historial
    public class Columns implements BaseColumns {
        public static final String ID = "_id";
        public static final String NOMBRE = "nombre";
        public static final String TOTAL = "total";
        public static final String FECHA = "fecha";
        public static final String BEER = "beer";
    }
}
