/*
 * processMonteCarlo carries one decision through static arrays, and each step fills arrays for the
 * next. PaintWorld fills the grid, the samples and the per-column lists in Data. FastCluster moves
 * points out of Data into OutCluster, and SelectClusters averages the large groups into V. getE
 * scores every pair of allies and centres into W, and kruskal turns W into the edge list T, so the
 * calls must run in that order. Grid cells are addressed [y][x], with field coordinates shifted by
 * 52.5 and 34 and rounded up, and because all state is static, concurrent calls would overwrite
 * each other's arrays.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Position;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Picks a move for the controlled player. Allies and enemies are painted onto a 69x106 influence
 * grid, 715 random points are sampled, and points with ally influence or none are grouped around
 * random seeds. The larger groups become nodes in a spanning tree with the allies, and the tree
 * edge at node 0 (this player) with the lowest weight picks the target. All state is static and is
 * rebuilt on each call.
 */
public class MonteCarloP1 {
    /**
     * Influence grid, indexed [y][x], copied from the painted buffer at the end of PonerJugadores;
     * getE samples it along each edge.
     */
    public static int[][] Map;
    public static int[][] Check;
    public static int[][] Check2;
    /**
     * Row 0 is this player and later rows are team mates, each as grid [x, y]; Enemies uses the
     * same layout.
     */
    public static int[][] Allies;
    public static int[][] Enemies;
    /**
     * Each row is a random sample [x, y, influence], with x in 0..104 and y in 0..67.
     */
    public static int[][] Points = new int[715][3];
    /**
     * Index of the last filled row of Out, not a count: -1 means no sample passed the threshold.
     */
    public static int PointsInThr = 0;
    /**
     * Rows are [sample index, influence, x, y] for the samples GetPoints keeps, filled from row 0.
     */
    public static int[][] Out = new int[Points.length][4];

    /**
     * Row x lists the sampled y values at grid column x: column 0 holds one more than the count
     * (the next free column) and columns 1 onward hold the values in ascending order. GetNearest
     * deletes values from it as seeds claim them.
     */
    public static int[][] Data = new int[173][105];
    /**
     * Each seed owns a column pair (2*s, 2*s+1). Row 0 holds the seed and the rows after it hold
     * the points gathered for it, at most every sample.
     */
    public static int[][] OutCluster = new int[Points.length+1][40];
    /**
     * Rows used by a seed, counting the seed's own row, so a seed that gathers nothing has size 1.
     */
    public static int[] ClusterSize = new int[20];

    /**
     * Data columns (1-based) bounding the block LimitSearch finds in one row; both are 0 when the
     * row is empty.
     */
    public static int Keybot;
    public static int Keytop;
    /**
     * Matches GetNearest has written into OutClusterAux for the current seed, which is also its
     * next free row.
     */
    public static int RowCount = 0;
    public static int RowCountAux;
    /**
     * Scratch buffer of [x, y] matches for one seed; FastCluster copies it out and zeroes it after
     * each seed. One seed may gather every sample.
     */
    public static int[][] OutClusterAux = new int[Points.length][2];
    /**
     * At class load Keytop, Keybot and RowCount are all 0, so this starts at 1; GetNearest sets it
     * to 0 before use.
     */
    public static int NewRowCount = Keytop - Keybot + 1 + RowCount;

    /**
     * Cluster centres from SelectClusters in grid coordinates; allV lists the allies first and the
     * centres after them, so node ids below matesSize are allies.
     */
    public static int[][] V;
    public static int[][] allV;
    /**
     * Spanning-tree edges as [n, m] node pairs with n < m, filled by kruskal.
     */
    public static int[][] T;
    /**
     * Count of centres after SelectClusters; -1 until it first runs.
     */
    public static int kNodes = -1;
    /**
     * Includes this player, so it is one more than the team-mate count.
     */
    public static int matesSize;
    public static int enemiesSize;
    public static int[][] cometAux;
    public static String teamName;

    /**
     * Turns the chosen tree edge at node 0 into an action: an ally at the far end gives a pass, a
     * cluster centre gives a move.
     */
    public static Action processMonteCarlo(Controller controller) {
        // FastCluster reads and consumes the Data rows PaintWorld builds, and SelectClusters reads
        // the ClusterSize and OutCluster entries FastCluster writes.
        PaintWorld(controller);
        FastCluster(Points);
        SelectClusters();
        String actionToTake = "none";
        int[] positionToGo = {-1,-1};
        // With no centre kept, the tree is skipped and the result is "none" at (-1, -1).
        if(kNodes>0){
            //Spanning tree over the allies and the cluster centres
            int[][] W = getE();
            kruskal(W);

            int[][] posibleTarget = new int[T.length][3];
            int indexOfSelectedNode = 0;
            int j = 0;
            for(int i = 0;i<T.length;i++){
                // Tree edges keep W's n < m order, so an edge touching node 0 has node 0 first.
                if(T[i][0]==0||T[i][1]==0){
                    int xT = T[i][0];
                    int yT = T[i][1];
                    int totalNodes = kNodes+matesSize;
                    posibleTarget[j][0] = xT;
                    posibleTarget[j][1] = yT;
                    //Index of the edge (xT, yT) in the upper-triangle ordering of W
                    int weightPosition = (yT-1)+xT*(totalNodes-1)-(xT*(xT-1))/2;
                    // With xT = 0 the index reduces to yT - 1: edge (0, 3) reads W[2], which getE
                    // filled with the pair (0, 3).
                    posibleTarget[j][2] = W[weightPosition][2];
                    j++;
                }

            }
            // Strict < keeps the first of equal minima. If no tree edge touches node 0, j stays 0
            // and row 0 is still {0, 0, 0}, so the selected node is node 0, this player.
            int minimmumValue = 10000;
            for(int i = 0;i<j;i++){
                if(posibleTarget[i][2]<minimmumValue){
                    minimmumValue = posibleTarget[i][2];
                    indexOfSelectedNode = i;

                }
            }
            int selectedNode;
            // The target is whichever end of the chosen edge is not node 0.
            if(posibleTarget[indexOfSelectedNode][0]==0){
                selectedNode = posibleTarget[indexOfSelectedNode][1];
            }else{
                selectedNode = posibleTarget[indexOfSelectedNode][0];
            }

            if(selectedNode<matesSize){
                actionToTake = "Pass";
            }else{
                actionToTake = "GoTo";
            }
            // Converts grid back to field coordinates; the cast truncates toward zero, so grid x
            // 60 gives 7.5 and then 7, and grid x 50 gives -2.
            positionToGo[0] = (int)(allV[selectedNode][0]-52.5);
            positionToGo[1] = (int)(allV[selectedNode][1]-34.0);
        }
        return new Action(actionToTake,new Position(positionToGo[0],positionToGo[1],0.0));

    }


    /**
     * GetPoints reads the influence values PonerJugadores stores in Points, and DoubleSort reads
     * the rows GetPoints writes to Out.
     */
    private static void PaintWorld(Controller controller) {
        PonerJugadores(controller);
        GetPoints();
        Data = DoubleSort(Out, PointsInThr);

    }
    /**
     * Draws 20 random sample indices and uses the first 19 as seeds, one after another. GetNearest
     * deletes what each seed gathers from Data, so a point goes to at most one seed and earlier
     * seeds get first pick. A seed may be any sample, even one with positive influence that is
     * absent from Data.
     */
    public static void FastCluster(int[][] List){
        int listLength = List.length;
        Random r = new Random();
        int[][] pointsKeys = new int[20][1];
        for(int i = 0;i<20;i++){
            pointsKeys[i][0] = r.nextInt(listLength);
        }
        int[][] points = new int[20][2];
        for(int i = 0;i<20;i++){
            for(int j = 0;j<2;j++){
                points[i][j] = 0;
            }
        }
        // Only rows 0 to 99 are cleared; SelectClusters reads only rows below ClusterSize, which
        // this call writes.
        for(int i = 0;i<100;i++){
            for(int j = 0;j<40;j++){
                OutCluster[i][j] = 0;
            }
        }

        for(int i = 0;i<20;i++){
            points[i][0] = List[pointsKeys[i][0]][0];
            points[i][1] = List[pointsKeys[i][0]][1];
        }

    for(int i = 1;i<20;i++){
            int m = 0;
            for(int n = 0;n<2;n++){
                // Row 0 of column pair (2(i-1), 2(i-1)+1) takes the seed's x and y.
                OutCluster[0][2*i-2+n] = points[i-1][n];
                m = m+1;
            }

            int manDist1 = points[i-1][0];
            int manDist2 = points[i-1][1];

            // Fills OutClusterAux rows 0..RowCount-1 with [x, y] matches around the seed.
            GetNearest(manDist1,manDist2);

            for(int i1 = 0;i1<RowCount;i1++){
                for(int aux = 0;aux<=1;aux++){
                    // Moves each match one row down under the seed and clears the scratch row so
                    // the next seed starts from zeros.
                    OutCluster[1+i1][2*(i-1)+aux]= OutClusterAux[i1][aux];
                    OutClusterAux[i1][aux] = 0;
                }
            }

            // The +1 counts the seed's own row; a seed with 6 matches has size 7 and passes
            // SelectClusters' limit.
            ClusterSize[i-1] = RowCount+1;
        }
    }
    /**
     * size counts every world-model entry, and enemiesSize is that count minus the team mates,
     * because matesSize already adds one for this player.
     */
    public static void PonerJugadores(Controller controller){
        teamName = controller.getTeamName();
        int size = controller.getWorldModel().size();
        matesSize = controller.getTeamMates().size()+1;
        enemiesSize = size-matesSize+1;
        Random r = new Random();
        Map = new int[69][106];
        Allies = new int[matesSize][2];
        Enemies = new int[enemiesSize][2];
        int mAux = 0;
        int lAux = 0;
        for(int i = 0;i<68;i++){
            for(int j = 0;j<105;j++){
                Map[i][j] = 0;
            }
        }
        for(int i = 0;i<Points.length;i++){
            for(int j = 0;j<3;j++){
                Points[i][j]= 1;
            }
        }
        // Allies and Enemies start at (1, 1), which any slot keeps if the world model holds fewer
        // players of that side than the array has rows.
        for(int i = 0;i<matesSize;i++){
            for(int j = 0;j<2;j++){
                Allies[i][j]= 1;
            }
        }

        for(int i = 0;i<enemiesSize;i++){
            for(int j = 0;j<2;j++){
                Enemies[i][j]= 1;
            }
        }

        int[][] MapAux = new int[69][106];
        for(int i = 0;i<68;i++){
            for(int j = 0;j<105;j++){
                MapAux[i][j] = 0;
            }
        }
        for(int i = 0;i<Points.length;i++){
            // r.nextInt(105) and r.nextInt(68) keep every sample inside the painted area.
            Points[i][0] = r.nextInt(105);
        }
        for(int i = 0;i<Points.length;i++){
            Points[i][1] = r.nextInt(68);
        }

        // Mates and opponents may come in any order in the world model, so each list keeps its own
        // next free slot.
        int allyIndex = 1;
        for(int i = 0;i<size&&allyIndex<matesSize;i++){
            if(controller.getWorldModel().elementAt(i).getTeamName().equals(teamName)){
                // Field coordinates are shifted to start at 0 and rounded up: x = -52.5 maps to 0,
                // and x = 10.2 maps to ceil(62.7) = 63.
                Allies[allyIndex][0] = (int)Math.ceil((controller.getWorldModel().elementAt(i).getPosition('p').getX())+52.5);
                Allies[allyIndex][1] = (int)Math.ceil((controller.getWorldModel().elementAt(i).getPosition('p').getY())+34);
                allyIndex++;
            }
        }
        // Slot 0 holds this player's own position, which is why the team-mate loop starts at 1.
        Allies[0][0] = (int)Math.ceil(controller.getPosition().getX()+52.5);
        Allies[0][1] = (int)Math.ceil(controller.getPosition().getY()+34);
        int enemyIndex = 0;
        for(int i = 0;i<size&&enemyIndex<enemiesSize;i++){
            if(!controller.getWorldModel().elementAt(i).getTeamName().equals(teamName)){
                Enemies[enemyIndex][0] = (int)Math.ceil((controller.getWorldModel().elementAt(i).getPosition('p').getX())+52.5);
                Enemies[enemyIndex][1] = (int)Math.ceil((controller.getWorldModel().elementAt(i).getPosition('p').getY())+34);
                enemyIndex++;
            }
        }

        // Stamps a 15x15 window covering offsets -8..+6 around each player. The row weight rises
        // 0..8 and then falls 7..2, so it peaks at the player's own row. Ally products are
        // negative and enemy products positive, giving -64 at an ally's centre. The centre is
        // first set to -9, which replaces whatever earlier players added there. Row 0 and column 0
        // are never stamped, nor is a centre off the grid, such as this player's beyond a line.
        for(int n = 0;n<matesSize;n++){
            if(Allies[n][0]>0&&Allies[n][1]>0&&Allies[n][0]<105&&Allies[n][1]<68){
                MapAux[Allies[n][1]][Allies[n][0]] = -9;
            }
            // mAux and lAux count steps past the centre and are reset after each row and each
            // player, so one window's count never leaks into the next.
            for(int m = 0;m<15;m++){
                if(m>8){mAux = mAux+1;}
                int y = (Allies[n][1]-8)+m;
                int yweight = 1*m-2*mAux;
                for(int l = 0;l<15;l++){
                    if(l>8){lAux = lAux+1;}
                    int x = (Allies[n][0]-8)+l;
                    // Row weights are never negative and this column weight never positive, so an
                    // ally never adds influence; at l = 10 it is -10 + 4 = -6.
                    int xweight = (-1*l+2*lAux);
                    if(x>0&&y>0&&x<105&&y<68){
                        MapAux[y][x] = MapAux[y][x]+xweight*yweight;
                    }
                }
                lAux = 0;
            }
            mAux = 0;
        }
        for(int n = 0;n<enemiesSize;n++){
            // A lone enemy's centre is set to 9 before its window adds 64 there, so it reads 73;
            // as with allies, this drops what earlier players added at that cell.
            MapAux[Enemies[n][1]][Enemies[n][0]] = 9;
            for(int m = 0;m<15;m++){
                if(m>8){mAux = mAux+1;}
                int y = (Enemies[n][1]-8)+m;
                int yweight = 1*m-2*mAux;
                for(int l = 0;l<15;l++){
                    if(l>8){lAux = lAux+1;}
                    int x = (Enemies[n][0]-8)+l;
                    // Positive column weight, the mirror of the ally case, so enemy windows add
                    // influence where ally windows subtract it.
                    int xweight = (1*l-2*lAux);
                    if(x>0&&y>0&&x<105&&y<68){
                        MapAux[y][x] = MapAux[y][x]+xweight*yweight;
                    }
                }
                lAux = 0;
            }
            mAux = 0;
        }
        for(int n = 0;n<Points.length;n++){
            // Records the painted value at each sample; GetPoints filters on it.
            Points[n][2] = MapAux[Points[n][1]][Points[n][0]];
        }
        for (int i = 0; i <MapAux.length ; i++) {
            for (int j = 0; j <MapAux[0].length ; j++) {
                Map[i][j] = MapAux[i][j];
            }
        }
    }

    /**
     * Keeps samples whose influence is at most 0, meaning ally-dominated or untouched cells. For
     * values -5, 12 and 0 at samples 0, 1 and 2, Out gets rows for samples 0 and 2, and
     * PointsInThr ends at 1.
     */
    public static void GetPoints(){
        int threshold = 0;
        PointsInThr = -1;
        for(int n = 0;n<Points.length;n++){
            if(Points[n][2]<=threshold){
                PointsInThr = PointsInThr+1;
                Out[PointsInThr][0] = n;
                Out[PointsInThr][1] = Points[n][2];
            }
        }
        // Copies each kept sample's grid x and y into columns 2 and 3, which DoubleSort buckets
        // on.
        for(int n = 0;n<=PointsInThr;n++){
            Out[n][2] = Points[Out[n][0]][0];
            Out[n][3] = Points[Out[n][0]][1];
        }
    }
    /**
     * Gathers Data points in a square window of 20 cells each way around the seed (ManDist1 is x,
     * ManDist2 is y) into OutClusterAux and deletes them from Data. Lower limits never go below 1,
     * so Data row 0 is never searched; upper limits stop at 153.
     */
    public static void GetNearest(int ManDist1,int ManDist2){

        int[][] OutCluster = new int[Points.length][2];

        int MaxDistance = 20;
        int TopMaxDistance = 173-MaxDistance;
        // Both counters restart at 0 for each seed.
        RowCount = 0;
        NewRowCount = 0;
        int TopLimit1;
        if(ManDist1<TopMaxDistance){
            TopLimit1 = ManDist1+MaxDistance;
        }else{
            TopLimit1 = TopMaxDistance;
        }

        int TopLimit2;
        if(ManDist2<TopMaxDistance){
            TopLimit2 = ManDist2+MaxDistance;
        }else{
            TopLimit2 = TopMaxDistance;
        }

        int BotLimit1;
        if(ManDist1>MaxDistance){
            BotLimit1 = ManDist1-MaxDistance;
        }else{
            BotLimit1 = 1;
        }

        int BotLimit2;
        if(ManDist2>MaxDistance){
            BotLimit2 = ManDist2-MaxDistance;
        }else{
            BotLimit2 = 1;
        }

        for(int n = BotLimit1;n<=TopLimit1;n++){
            // Column 0 above 1 means the row holds at least one y value.
            if(Data[n][0]>1){

                // Local keeps the count cell at Local[0] ahead of the values, which is where
                // LimitSearch reads the count.
                int[] Local = new int[Data[n][0]];
                for(int i = 0;i<Data[n][0];i++){
                    Local[i] = Data[n][i];
                }
            LimitSearch(BotLimit2,TopLimit2,Local);

            // Keybot > 0 skips rows where LimitSearch found nothing.
            if((Keybot <= Keytop)&&(Keybot > 0)){

                // For row [5, 3, 10, 18, 30] and a y window 8..28, Keybot is 2 and Keytop is 3, so
                // (n, 10) and (n, 18) are appended.
                NewRowCount = Keytop-Keybot+1+RowCount;

                for(int i = RowCount;i< NewRowCount;i++){
                    OutClusterAux[i][0] = n;
                }

                int iAux = Keybot;
                for(int i = RowCount;i< NewRowCount;i++){
                    OutClusterAux[i][1] = Data[n][iAux];
                    iAux++;
                }

                // EndPoint is the next free column and Keytop is at most the last value column, so
                // a row with a match gets compacted.
                int EndPoint = Data[n][0];
                if(Keytop<EndPoint){
                    int l = 0;
                    int[] DataAux = new int[Data.length];
                    // Copies the values after Keytop, plus the free column at EndPoint, so they
                    // can slide left over the taken block.
                    for(int m = (Keytop+1);m<=EndPoint;m++){
                        DataAux[l] = Data[n][m];
                        l=l+1;
                    }
                    l = 0;
                    // New next-free column is EndPoint minus the number taken: in the example
                    // above 5 - 2 = 3, and the row becomes [3, 3, 30, ...].
                    int zAux = EndPoint-NewRowCount+RowCount;

                    for(int m = Keybot;m<=zAux;m++){
                        Data[n][m] = DataAux[l];
                        l = l+1;
                    }
                    Data[n][0] = zAux;
                }

                }
            }
            // Runs for every column; on a miss NewRowCount is unchanged, so RowCount keeps its
            // value.
            RowCount = NewRowCount;

        }
    }

    /**
     * Buckets the kept samples by grid x into rows of a fresh 173x105 table, then sorts each row's
     * y values ascending. For x = 10 with y values 40, 12 and 33, row 10 becomes [4, 12, 33, 40].
     * Column 0 is the counter, so a row has room for 104 values.
     */
    public static int[][] DoubleSort(int[][] In, int PointsInThr){

        int[][] datos = new int[173][105];
        for(int i=0;i<173;i++){
            for (int j=0;j<105;j++){
                datos[i][j]=0;
            }
        }
        for(int i = 0;i<173;i++){
            datos[i][0] = 1;
        }
        // PointsInThr is an index, so <= covers every kept row; with -1 nothing is added.
        for(int n = 0;n<=PointsInThr;n++){

            int index = In[n][2];
            datos[index][datos[index][0]] = In[n][3];
            datos[index][0] = datos[index][0]+1;

        }
            for(int n = 0;n<173;n++){
                int last = datos[n][0]-1;
                if(last>0){
                    int[] auxarray = new int[last];

                    for(int i = 1;i<=last;i++){
                        auxarray[i-1] = datos[n][i];
                    }

                    Arrays.sort(auxarray);
                    for(int i = 1;i<=last;i++){
                        datos[n][i] = auxarray[i-1];
                    }

                }
            }

        return datos;
    }

    /**
     * Strips the count cell, then searches the sorted y values twice: mode 2 for Bottom gives
     * Keybot and mode 1 for Top gives Keytop, each shifted by one to a Data column. With no values
     * both stay 0.
     */
    public static void LimitSearch(int Bottom,int Top,int[] List){

        int[] key;
        int Limit = List[0];
        Keybot = 0;
        Keytop = 0;
        if(Limit>1){

        int[] ListToSend = Arrays.copyOfRange(List,1,Limit);
        key = Bsearch(Bottom,ListToSend,2);
        Keybot = key[0]+1;
        key = Bsearch(Top,ListToSend,1);
        Keytop = key[0]+1;

        }
    }
    /**
     * Moves k halfway up toward lk, the last probe found too large, or halves k when the probe is
     * too large; values are compared by absolute value. An exact match puts its index in key[0].
     * If the probe reaches lk unmatched, modes 1 and 2 set k or k-1, and mode 0 sets -1. key[1] is
     * the last probe, which kruskal uses as an insertion index: [2, 5, 9] and 7 in mode 0 give
     * {-1, 2}.
     */
    public static int[] Bsearch(int number, int[] sortedList, double botTop){
        int[] key = new int[2];
        int l = sortedList.length - 1;
        boolean repeat = true;
        // l/2 is integer division, so the first probe is the lower middle: index 1 for four
        // elements.
        int k = (int) Math.ceil(l/2);
        double lk = l;
        while(repeat){
            double check = Math.abs(sortedList[k]);
            if(k==lk&&check!=number){
                    if(botTop==1){
                if(check>number){
                    key[0] = k-1;
                }else{
                    key[0] = k;
                }
            }
            else if(botTop==2){
                if(check<number){
                    key[0] = k-1;
                }else{
                    key[0] = k;
                }
            }else{
                key[0] = -1;
            }
                break;

            }else if(check==number){
                key[0] = k;
                repeat = false;
            }
            else if(check>number){
                lk = k;
                k = (int) Math.ceil(k/2);
            }else{
                k = (int) Math.ceil(k+((lk-k)/2));
            }
            key[1] = k;
        }
        // Moves the insertion point past the end when number exceeds every element: 12 in [2, 5,
        // 9] gives key[1] = 3.
        if(number>sortedList[l]) {key[1] = key[1]+1;}
        return key;
    }
    /**
     * Builds a spanning forest over W by Kruskal's method and stores its edges in T. maxValue is
     * the last pair's second node, the highest node id, so T has room for one edge fewer than the
     * node count. TAux[0] counts placed vertices and TAux[1..] lists them sorted; treeT maps each
     * vertex to a tree id, and treeIndex links tree ids to a parent, a root pointing to itself.
     */
    public static void kruskal(int[][] W){

        int lenW = W.length;
        int maxValue = W[lenW-1][1];
        T = new int[maxValue][2];

        int[] TAux = new int[maxValue+2];
        final int[] treeT = new int[maxValue+1];
        int[] treeIndex = new int[maxValue+1];


        int add = 0,addToTree = 0;
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        ValueComparator sKeysVc =  new ValueComparator(map);
        TreeMap<Integer,Integer> sortedMap = new TreeMap<Integer,Integer>(sKeysVc);

        // The comparator ranks a larger weight first, so sortedKeys lists edge indices from
        // heaviest to lightest.
        for(int i =0;i<lenW;i++){
            map.put(i,W[i][2]);
        }
        sortedMap.putAll(map);

        int i2 = 0;
        int[] sortedKeys = new int[lenW];
        for(int key:sortedMap.keySet()){
            sortedKeys[i2] = key;
            i2++;
        }

        int tree = 1,n = 1,m = 1, m2 = 1;

        for(int i = 0;i<(maxValue+1);i++){
            treeT[i] = 0;
        }
        for(int i = 0;i<=maxValue;i++){
            treeIndex[i] = 0;
        }
        int index1 = 0,index2 = 0;
        int[] check1 = new int[2];
        int[] check2 = new int[2];
        int addWhere = 0,notAdd = 0;


        // The first sorted edge starts tree 1 and fills T[0]; from here m counts edges in T and n
        // is the edge being tried.
        for(int i =0;i<2;i++){
            T[0][i] = W[sortedKeys[0]][i];
        }

        TAux[0] = 2;
        TAux[1] = T[0][0];
        TAux[2] = T[0][1];

        treeT[(W[sortedKeys[0]][0])] = tree;
        treeT[(W[sortedKeys[0]][1])] = tree;
        treeIndex[0] = 0;



        // Stops once every edge has been tried or T holds maxValue edges, a full spanning tree.
        while(n<lenW&&TAux[0]<=(maxValue+1)&&m<T.length){

            int[] TAuxAux0 = new int[TAux[0]];
            for(int i = 1;i<=TAux[0];i++){
                TAuxAux0[i-1] = TAux[i];
            }
            // Mode 0 gives key[0] = -1 for a vertex not yet in any tree, and key[1] gives its
            // insertion index in the sorted vertex list.
            check1 = Bsearch(W[sortedKeys[n]][0],TAuxAux0,0);
            check2 = Bsearch(W[sortedKeys[n]][1],TAuxAux0,0);

            //Checking trees
            if(check1[0]==-1||check2[0]==-1){

                // A placed vertex never returns -1, so equal results mean both ends are new; they
                // start a tree with the next id.
                if(check1[0]==check2[0]){
                    addToTree = 2;
                    tree = tree+1;
                }else{

                    addToTree = 1;

                    // One end is new, and it joins the tree of the other end, notAdd.
                    if(check1[0]==-1){
                        add = W[sortedKeys[n]][0];
                        addWhere = check1[1];
                        notAdd = W[sortedKeys[n]][1];
                    }else{
                        add = W[sortedKeys[n]][1];
                        addWhere = check2[1];
                        notAdd = (W[sortedKeys[n]][0]);
                    }
                }
            }
            else{


                // Both ends are placed: each tree id is followed up treeIndex to its root, and
                // equal roots mean the edge would close a cycle, so it is skipped.
                index1 = treeIndex[(treeT[(W[sortedKeys[n]][0])])];
                while(treeIndex[index1]!=index1){
                    index1 = treeIndex[index1];
                }

                index2 = treeIndex[(treeT[(W[sortedKeys[n]][1])])];
                while(treeIndex[index2]!=index2){
                    index2 = treeIndex[index2];
                }
                if(index1==index2){
                    addToTree = 0;
                }else{
                    // The larger root is linked under the smaller, so every tree id already
                    // merged into either root follows it.
                    int minIndex,maxIndex;
                    if(index1>index2){
                        minIndex = index2;
                        maxIndex = index1;
                    }else{
                        minIndex = index1;
                        maxIndex = index2;
                    }
                    treeIndex[maxIndex] = minIndex;

                    for(int i = 0;i<=1;i++){
                        T[m][i] = W[sortedKeys[n]][i];
                    }
                    m = m+1;

                    addToTree = 0;
                }
            }

            //trying to add new vertex
            if(addToTree>0){
                if (addToTree > 1) {
                    int[] TAuxAux = new int[TAux[0]];
                    for (int i = 1; i <= TAux[0]; i++) {
                        TAuxAux[i-1] = TAux[i];
                    }
                    // Since n < m, m's insertion index moves up by one once n is in: edge (2, 3)
                    // into [1, 4] gives [1, 2, 4] and then [1, 2, 3, 4].
                    int[] TAuxAuxInsertion = insertion(TAuxAux, W[sortedKeys[n]][0], check1[1]);
                    for (int i = 1; i <TAuxAux.length ; i++) {
                        TAux[i] = TAuxAuxInsertion[i-1];
                    }

                    int[] TAuxAux2 = new int[TAux[0]+1];
                    for (int i = 1; i <=(TAux[0]+1) ; i++) {
                        TAuxAux2[i-1] = TAux[i];
                    }
                    final int[] TAuxAux2Insertion = insertion(TAuxAuxInsertion, W[sortedKeys[n]][1], (check2[1]+1));
                    for (int i = 1; i <=TAuxAux2Insertion.length ; i++) {
                        TAux[i] = TAuxAux2Insertion[i-1];
                    }

                    TAux[0] = TAux[0]+2;
                    treeT[(W[sortedKeys[n]][0])] = tree;
                    treeT[(W[sortedKeys[n]][1])] = tree;
                    // A new tree id is its own root.
                    treeIndex[tree] = tree;

                } else {
                    int[] TAuxAux = new int[TAux[0]];
                    for (int i = 1; i <= TAux[0]; i++) {
                        TAuxAux[i-1] = TAux[i];
                    }
                    final int[] TAuxAuxInsertion = insertion(TAuxAux, add, addWhere);
                    for (int i = 1; i <=TAux[0]+1 ; i++) {
                        TAux[i] = TAuxAuxInsertion[i-1];
                    }

                    // The new vertex takes its neighbour's tree id, so later root lookups treat
                    // both as one tree.
                    treeT[add] = treeT[notAdd];
                    TAux[0] = TAux[0]+1;
                }

                // Records the edge for the new-tree and join cases; the merge case stores its own
                // edge and sets addToTree to 0 so the edge is not stored twice.
                for(int i =0;i<=1;i++){
                    T[m][i] = W[sortedKeys[n]][i];
                }
                m = m+1;
            }

            n = n+1;

        }

    }
    /**
     * Orders map keys by their values in base, larger value first. Equal values return 1 both
     * ways, and no input gives 0, so a TreeMap never merges two keys and tied keys have no order
     * set by value.
     */
    public static class ValueComparator implements Comparator
    {
        Map base;
        public ValueComparator(Map base) {
            this.base = base;
        }

        public int compare(Object a, Object b) {

            if((Integer)base.get(a) <= (Integer)base.get(b)) {
                return 1;
            } else if ((Integer) base.get(a) == (Integer) base.get(b)) {
                return 0;
            } else {
                return -1;
            }
        }
    }
    /**
     * Scores each node pair of allV into W as [n, m, weight] with n < m, in the order (0,1),
     * (0,2), ..., (1,2), ..., which processMonteCarlo's index formula relies on. size is N(N-1)/2
     * for N = matesSize + kNodes, so 5 nodes give 10 rows. Each weight comes from five random
     * points on a line from n toward m.
     */
    public static int[][] getE(){

        int size = ((kNodes+matesSize-1)*(matesSize-1+kNodes+1))/2;

        int[][] W = new int[size][3];
        allV = new int[(matesSize+kNodes)][2];


        final double[] wAux = new double[5];
        int k = -1;
        double[] x = new double[5];
        double[] y = new double[5];

        for(int i = 0;i<matesSize;i++){
            allV[i][0] = Allies[i][0];
            allV[i][1] = Allies[i][1];
        }
        int j = 0;
        for (int i = matesSize;i<matesSize+kNodes;i++){
            allV[i][0] = V[j][0];
            allV[i][1] = V[j][1];
            j++;
        }
        for (int i = 0;i<5;i++){
            wAux[i] = 0;
        }
        for(int n = 0; n<matesSize+kNodes; n++){
            for(int m = n+1;m<matesSize+kNodes;m++){
                if(n!=m&&k<size){
                    int xm,xM;
                    if (allV[n][0]<allV[m][0]){
                        xm = allV[n][0];
                        xM = allV[m][0];
                    }else{
                        xm = allV[m][0];
                        xM = allV[n][0];
                    }
                    for (int i = 0;i<5;i++){
                        // Floored draws give x from xm up to xM - 1; when both ends share an x,
                        // every sample is that x.
                        x[i] = Math.floor(Math.random() * (xM-xm)  + xm);
                    }

                    int nextOperationAux;
                    if(xM!=xm){
                        // Integer division truncates the slope from node n to node m: dy=7, dx=3
                        // gives 2.
                        nextOperationAux =  (allV[m][1]-allV[n][1])/(allV[m][0]-allV[n][0]);
                    }
                    else{
                        nextOperationAux = 0;
                    }
                    for(int i = 0;i<5;i++){
                        // Each y follows the line through node n with the truncated slope: nodes
                        // (10, 20) and (16, 35) give slope 2, so x = 13 gives y = 26.
                        y[i] = Math.floor(nextOperationAux*(x[i]-allV[n][0])+allV[n][1]);
                    }

                    for(int l = 0;l<5;l++){
                        // y at or below 0 reads row 0, and y of 68 or more reads row 67.
                        if(y[l]>0){
                            if(y[l]<68){
                                wAux[l] = Map[(int)y[l]][(int)x[l]];
                            }else{
                                wAux[l] = Map[67][(int)x[l]];
                            }
                        }else{
                            wAux[l] = Map[0][(int)x[l]];
                        }
                    }

                    k = k+1;
                    W[k][0] = n;
                    W[k][1] = m;
                    // The weight is what Auxiliar.getMaxValue returns for the five sampled cells,
                    // cast to int; kruskal sorts on it, and processMonteCarlo picks the lowest at
                    // node 0.
                    W[k][2] = (int)Auxiliar.getMaxValue(wAux);

                }
            }

        }

        return W;
    }



    /**
     * Only groups with more than 5 members become nodes. Each centre is the integer mean of its
     * members, so 7 points with x summing to 100 give x=14. kNodes ends as the number of centres
     * kept, which getE and processMonteCarlo count as nodes.
     */
    public static void SelectClusters(){
        V = new int[30][2];
        kNodes = -1;
        // Clears the first 20 of V's 30 rows, one per seed slot.
        for(int i = 0;i<20;i++){
            V[i][0] = 0;
            V[i][1] = 0;
        }
        for(int n = 0;n<20;n++){
            int size = ClusterSize[n];
            if(size>5){
                kNodes = kNodes+1;
                int auxSumOfArray =0;
                for(int i = 0;i<size;i++){
                    // Row 0 holds the seed, so the seed's own position counts in the mean.
                    auxSumOfArray+=OutCluster[i][2*n];
                }
                V[kNodes][0] = (int)Math.floor(auxSumOfArray/size);

                auxSumOfArray = 0;
                for(int i =0;i<size;i++){
                    auxSumOfArray+=OutCluster[i][2*n+1];
                }

                V[kNodes][1] = (int)Math.floor(auxSumOfArray/size);

            }
        }
        // kNodes was the index of the last centre; adding one makes it the count, or 0 when no
        // group qualified.
        kNodes = kNodes+1;
    }
    /**
     * Returns a copy one longer with numberToAdd at position and later elements shifted right; a
     * position of 0 or less puts it first. Inserting 2 at 1 into [1, 4] gives [1, 2, 4].
     */
    public static int[] insertion(int[] list,int numberToAdd,int position){
        int[] listAux = new int[list.length+1];
        if(position>0){
            for(int i = 0;i<position;i++){
                listAux[i] = list[i];
            }
            listAux[position] = numberToAdd;
            for(int i = position+1;i<listAux.length;i++){
                listAux[i] = list[i-1];
            }
            return listAux;
        }else{
            listAux[0] = numberToAdd;
            for(int i = 1;i<listAux.length;i++){
                listAux[i] = list[i-1];
            }
        }
        return listAux;
    }
}
