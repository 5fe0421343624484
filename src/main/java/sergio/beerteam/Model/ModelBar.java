/*
 * Holds one bar's name, as returned by ListaBBDD.getNombresBar.
 */
package sergio.beerteam.Model;

public class ModelBar {
    //Atributos
    private String nombre;

    //Constructor
    public ModelBar(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
