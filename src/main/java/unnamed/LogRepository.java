package unnamed;

/** Where log rows come from; MappingFlow only takes it as a marker for the log-list case. */
public interface LogRepository {
}
