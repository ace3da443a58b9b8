package base;

/** What the int holder structs of app.values have in common: they carry plain int fields. */
public interface IntData {
}
