/*
 * Mutable holder for one history entry (bar, date, total and beer), all kept as unparsed strings
 * and reachable through public fields or matching getters and setters.
 */
package sergio.beerteam.Model;

public class Historial {
    public String bar;
    public String total;
    public String date;
    public String beer;

    /**
     * Parameters come as bar, date, total, beer, which is not the field order, so callers must
     * pass the date second.
     */
    public Historial(String bar, String date, String total, String beer) {
        this.bar = bar;
        this.total = total;
        this.date = date;
        this.beer = beer;
    }

    public String getBar() {
        return bar;
    }

    public void setBar(String bar) {
        this.bar = bar;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBeer() {
        return beer;
    }

    public void setBeer(String beer) {
        this.beer = beer;
    }
}
