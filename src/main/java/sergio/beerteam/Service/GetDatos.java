package sergio.beerteam.Service;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import sergio.beerteam.Model.Ranking;

/**
 * Builds the calls of RetrofitService against the ranking server at URL.
 */
public class GetDatos {

    //Direccion del servidor del ranking (el servidor de stubs/ escucha aqui)
    public static String URL = "http://localhost:8000/";

    private RetrofitService service;

    //Constructor
    public GetDatos() {
        // URL is read only here, so changing GetDatos.URL affects only instances built afterwards.
        // Retrofit needs the base URL to end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(RetrofitService.class);
    }

    //Devuelve la lista del ranking
    public Call<List<Ranking>> getRanking(String auth) {
        // Returns an unexecuted Call; the caller decides whether to execute or enqueue it.
        return service.getRanking(auth);
    }

    //Añade un usuario al ranking
    public Call<Ranking> addRanking(String auth, String nombre, double litros) {
        return service.addRanking(auth, nombre, litros);
    }

    //Actualiza los litros de un usuario del ranking
    public Call<Ranking> updateRanking(String auth, int id, String nombre, double litros) {
        return service.updateRanking(auth, id, nombre, litros);
    }
}
