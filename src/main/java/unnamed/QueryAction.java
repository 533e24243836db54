package unnamed;

/**
 * Holds the arguments for a single session.query call, fixed at construction.
 */
final class QueryAction implements SessionCallback {

    QueryAction(QueryHelper queryHelper, Class modelClass, String table, String columns[], String where, String whereArgs, String groupBy, String orderBy) {
        this.modelClass = modelClass;
        this.table = table;
        this.columns = columns;
        this.where = where;
        this.whereArgs = whereArgs;
        this.groupBy = groupBy;
        this.orderBy = orderBy;
    }

    @Override
    public final Object execute(DatabaseSession session) {
        // Arguments are passed through in constructor order.
        return session.query(modelClass, table, columns, where, whereArgs, groupBy, orderBy);
    }

    private String table;
    private Class modelClass;
    private String columns[];
    private String where;
    private String whereArgs;
    private String groupBy;
    private String orderBy;
}
