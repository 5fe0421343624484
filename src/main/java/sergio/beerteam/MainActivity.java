/*
 * Runs the app's single screen: a toolbar, a side drawer and a frame whose fragment is swapped by
 * drawer clicks. onCreate binds the views, opens the "Bares" preferences and connects ListaBBDD.
 * It then stores the default drink images once and shows BarFragment when no bar is stored, or
 * ListBebidaFragment otherwise. The stored "bar" string also decides whether editing is allowed,
 * and the back button needs two presses within 2000 ms to leave.
 */
package sergio.beerteam;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.Fragment.BarFragment;
import sergio.beerteam.Fragment.EditBebidaFragment;
import sergio.beerteam.Fragment.HistorialFragment;
import sergio.beerteam.Fragment.ListBebidaFragment;
import sergio.beerteam.Fragment.RankingFragment;
import sergio.beerteam.Fragment.RegistroFragment;

public class MainActivity extends AppCompatActivity  {

    /**
     * Set by the first back press and cleared by a delayed Runnable 2000 ms later; while it is
     * true, the next press falls through to the default back handling.
     */
    private boolean backPressedToExitOnce = false;
    /**
     * A single toast reused by showToast and cancelled in onPause.
     */
    private Toast toast = null;

    public static final String TOKEN =  "YOUR_TOKEN";

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.drawer_layout)
    DrawerLayout drawer;

    /**
     * Private "Bares" preferences: key "bar" holds the selected bar (empty when none), and
     * "firstTime" records that the default images were already stored.
     */
    private SharedPreferences prefs;
    private String bar;
    /**
     * Holds the support FragmentManager despite its name; every screen change replaces the content
     * of frame_container through it.
     */
    private FragmentManager fragment;

    public SharedPreferences getPrefs() {
        return prefs;
    }

    //vibracion
    Vibrator v;
    
    private SharedPreferences datos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run right after setContentView so that toolbar and drawer are non-null before they
        // are used below.
        ButterKnife.bind(this);

        //Icono de navegacion para abrir el menu lateral
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        // Once the toolbar is the action bar, taps on its navigation icon reach
        // onOptionsItemSelected as android.R.id.home, which opens the drawer.
        setSupportActionBar(toolbar);
        toolbar.setEnabled(false);

        //Vibrator //vibracion
        v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        //Leer fichero de las preferencias
        prefs = getSharedPreferences("Bares", Context.MODE_PRIVATE);

        bar = prefs.getString("bar", "");

        fragment = getSupportFragmentManager();

        // Kept before onceTime, which writes through ListaBBDD's static updateDraw.
        new ListaBBDD().conectar(this);

        onceTime();

        // Compares contents, as clickEditar does: a stored empty string is not the default literal.
        if(bar.equals("")){
            fragment.beginTransaction()
                    .replace(R.id.frame_container, new BarFragment())
                    .commit();
        }else{
            FragmentTransaction transactionPantal = fragment.beginTransaction();
            transactionPantal.replace(R.id.frame_container, new ListBebidaFragment());
            transactionPantal.commit();
        }
    }

    public void onceTime(){
        // A missing key reads as false, so the block runs on a fresh install; once the flag is
        // committed as true, later launches skip it.
        boolean existe = prefs.getBoolean("firstTime", false);

        // Each call stores a drawable resource id as a decimal string under the drink's localized
        // name; the red bull image is stored a second time under the literal "RedBull" key.
        if(!existe) {

            //Asigna imagenes por defecto
            ListaBBDD.updateDraw(getString(R.string.quinto) ,String.valueOf(R.drawable.quinto));
            ListaBBDD.updateDraw(getString(R.string.pinta), String.valueOf(R.drawable.pinta));
            ListaBBDD.updateDraw(getString(R.string.cubata), String.valueOf(R.drawable.cubata));
            ListaBBDD.updateDraw(getString(R.string.red_bull), String.valueOf(R.drawable.redbull));
            ListaBBDD.updateDraw("RedBull", String.valueOf(R.drawable.redbull));
            ListaBBDD.updateDraw(getString(R.string.cocaCola), String.valueOf(R.drawable.cocacola));

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstTime", true);
            // commit writes synchronously, so the flag is saved before onCreate goes on.
            editor.commit();

            Log.i("MainActivity", "Once time");
        }
    }

    /******* Opciones del menu en la toolbar  ********/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resultado = false;

        switch(item.getItemId()){
            case android.R.id.home:
                drawer.openDrawer(Gravity.START);
                resultado = true;
                break;
            default: resultado = super.onOptionsItemSelected(item);
        }

        return resultado;
    }


    /******** Añade los menus a la toolbar ********/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Disables the first three toolbar items each time the menu is prepared; menu_main must
        // hold at least three items, or getItem throws.
        menu.getItem(0).setEnabled(false);
        menu.getItem(1).setEnabled(false);
        menu.getItem(2).setEnabled(false);
        return true;
    }

    @Override
    protected void onPause() { killToast();//para evitar que se quede el mensaje de salir de la app
        super.onPause();
    }

    private void killToast() {
        if(toast != null) toast.cancel();
    }


    /**
     * Este metodo gestiona la presion del boton back.
     * Hay que pulsarlo dos veces en menos de 2 segundos para salir.
     */
    @Override
    public void onBackPressed() {

        if(backPressedToExitOnce){super.onBackPressed();}
        else{
            backPressedToExitOnce = true;
            showToast(getString(R.string.pulsar_salir));

            //vibracion
            v.vibrate(50);

            // The Handler uses the main thread's looper, and its Runnable ends the two-press
            // window after 2000 ms. For example, presses at 0 ms and 1500 ms exit, while presses
            // at 0 ms and 2500 ms just show the hint twice.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    backPressedToExitOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Este metodo gestiona los mensajes que se muestran utilizando un toast
     * @param mensaje texto a mostrar
     */
    private void showToast(String mensaje){

        if (toast == null) { // si no se ha utilizado un toast antes, lo creamos
            toast = Toast.makeText(this, mensaje, Toast.LENGTH_SHORT);
        } else if (toast.getView() == null) { // si fue destruido, lo volvemos a crear
            toast = Toast.makeText(this, mensaje, Toast.LENGTH_SHORT);
        } else {// de lo contrario solo actualizamos el mensaje
            toast.setText(mensaje);
        }
        toast.show();// y mostramos
    }


    /*******  EVENTOS    **********/

    @OnClick(R.id.tv_SlcBar)
    public void clickSelBar(){
        drawer.closeDrawer(Gravity.START);
        fragment.beginTransaction()
                .replace(R.id.frame_container, new BarFragment())
                .commit();
    }

    @OnClick(R.id.tv_editarBar)
    public void clickEditar(){
        FragmentTransaction fragmentTransaction = fragment.beginTransaction();


        drawer.closeDrawer(Gravity.START);
        // Re-reads the stored bar instead of using the value read in onCreate, so a bar saved
        // after startup is seen. With no bar stored, the user gets a hint and BarFragment instead
        // of the edit screen.
        bar = prefs.getString("bar", "");
        if(bar.equals("")){
            Toast.makeText(this, R.string.selec_bar, Toast.LENGTH_LONG).show();
            fragmentTransaction.replace(R.id.frame_container, new BarFragment())
                    .commit();
        }else{
            fragmentTransaction.replace(R.id.frame_container, new EditBebidaFragment())
                    .commit();
        }

    }

    @OnClick(R.id.tv_Registro)
    public void clickRegistro(){
        drawer.closeDrawer(Gravity.START);
        fragment.beginTransaction()
                .replace(R.id.frame_container, new RegistroFragment())
                .commit();
    }

    @OnClick(R.id.tv_Historial)
    public void clickHistorial(){
        drawer.closeDrawer(Gravity.START);
        fragment.beginTransaction()
                .replace(R.id.frame_container, new HistorialFragment())
                .commit();

    }

    @OnClick(R.id.tv_ranking)
    public void clickRanking(){
        drawer.closeDrawer(Gravity.START);
        fragment.beginTransaction()
                .replace(R.id.frame_container, new RankingFragment())
                .commit();
    }



    @OnClick(R.id.tv_Salir)
    public void clickSalir(){
        // Ends the activity directly, without the double back-press check.
        finish();
    }

}
