package sergio.beerteam.Model;

/**
 * A drink of a bar: its price, how many were ordered, and its picture, either a drawable id (draw)
 * or a file path (image).
 */
public class Bebida {
    //Atributos
    private String nombre;
    private double precio;
    /**
     * cantidad starts at 0, and draw at 0 with image null, until the setters are called.
     */
    private int cantidad;
    private int draw;
    private String image;

    //Constructor
    public Bebida(String nombre, double precio) {
        // Only name and price are set here; count and picture are filled in later.
        this.nombre = nombre;
        this.precio = precio;
    }

    public String getNombre() {
        return nombre;
    }

    public double getPrecio() {
        return precio;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
