package unnamed;

/** A one-argument function (another name of OneArgFunction). */
public interface SingleArgFunction extends OneArgFunction {
}
