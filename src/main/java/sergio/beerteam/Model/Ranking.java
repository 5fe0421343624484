package sergio.beerteam.Model;

/**
 * One entry of the online ranking; the field names are the ones in the server's JSON.
 */
public class Ranking {
    //Atributos
    private int id;
    private String nombre;
    private double litros;

    /**
     * There is no constructor or setter; Gson fills these fields from the response.
     */
    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public double getLitros() {
        return litros;
    }
}
