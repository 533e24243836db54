/*
 * Deferred query that holds its parameters until it is given an open session.
 */
package unnamed;

final class QueryAction implements SessionCallback {

    QueryAction(QueryHelper queryHelper, Class modelClass, String where, String args[], String groupBy, String having, String orderBy, String limit) {
        this.modelClass = modelClass;
        this.where = where;
        this.args = args;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    @Override
    public final Object execute(DatabaseSession session) {
        // This runs inside QueryHelper.execute, which closes the session once this returns.
        return session.query(modelClass, where, args, groupBy, having, orderBy, limit);
    }

    private String where;
    private Class modelClass;
    private String args[];
    private String groupBy;
    private String having;
    private String orderBy;
    private String limit;
}
