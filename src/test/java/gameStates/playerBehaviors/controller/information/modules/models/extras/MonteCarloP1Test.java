package gameStates.playerBehaviors.controller.information.modules.models.extras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Random;

import org.junit.jupiter.api.Test;

/**
 * The pass planner's clusters of open places, the weights of its edges and its spanning tree.
 */
public class MonteCarloP1Test {

	/** The samples still waiting in Data's rows. */
	private static int waiting() {
		int count = 0;
		for (int[] row : MonteCarloP1.Data)
			count += row[0] - 1;
		return count;
	}

	@Test
	void everyOpenSampleIsClusteredOnceOrWaitsAndEachBigClusterIsANode() {
		Random random = new Random(7);
		for (int[] point : MonteCarloP1.Points) {
			point[0] = random.nextInt(105);
			point[1] = random.nextInt(68);
			point[2] = 0;
		}
		MonteCarloP1.GetPoints();
		MonteCarloP1.Data = MonteCarloP1.DoubleSort(MonteCarloP1.Out, MonteCarloP1.PointsInThr);
		int bucketed = waiting();
		MonteCarloP1.FastCluster(MonteCarloP1.Points);
		int clustered = 0;
		for (int i = 0; i < 19; i++)
			clustered += MonteCarloP1.ClusterSize[i] - 1;
		assertEquals(bucketed, clustered + waiting());

		// Row 10 holds y 5 and 8, both within 20 of the seed (10, 6): both join it and leave the row.
		MonteCarloP1.Data = new int[173][105];
		for (int[] row : MonteCarloP1.Data)
			row[0] = 1;
		MonteCarloP1.Data[10] = new int[] {3, 5, 8, 0};
		MonteCarloP1.GetNearest(10, 6);
		assertEquals(2, MonteCarloP1.RowCount);
		assertEquals(8, MonteCarloP1.OutClusterAux[1][1]);
		assertEquals(1, MonteCarloP1.Data[10][0]);

		// One cluster of six around (10, 20) is one node.
		MonteCarloP1.ClusterSize = new int[20];
		MonteCarloP1.ClusterSize[0] = 6;
		for (int i = 0; i < 6; i++) {
			MonteCarloP1.OutCluster[i][0] = 10;
			MonteCarloP1.OutCluster[i][1] = 20;
		}
		MonteCarloP1.SelectClusters();
		assertEquals(1, MonteCarloP1.kNodes);
		assertEquals(10, MonteCarloP1.V[0][0]);
		assertEquals(20, MonteCarloP1.V[0][1]);
	}

	@Test
	void anEdgeWeighsTheCellsOnItsLineAndTheTreeJoinsEveryNodeWithoutACycle() {
		MonteCarloP1.Map = new int[69][106];
		for (int i = 0; i < 69; i++)
			MonteCarloP1.Map[i][i] = 5;
		MonteCarloP1.matesSize = 2;
		MonteCarloP1.kNodes = 0;
		MonteCarloP1.Allies = new int[][] {{10, 10}, {20, 20}};
		assertEquals(5, MonteCarloP1.getE()[0][2]);

		// Heaviest first: 2-4 joins two trees, 0-4 joins that to 0's tree, so 1-2 would close a
		// cycle and 5-6 is the edge still needed.
		int[][] w = {{0, 1, 100}, {2, 3, 90}, {4, 5, 80}, {2, 4, 70}, {0, 4, 60}, {1, 2, 50}, {5, 6, 40}};
		MonteCarloP1.kruskal(w);
		int[] root = {0, 1, 2, 3, 4, 5, 6};
		for (int[] edge : MonteCarloP1.T) {
			int a = edge[0], b = edge[1];
			while (root[a] != a)
				a = root[a];
			while (root[b] != b)
				b = root[b];
			assertNotEquals(a, b, "edge " + edge[0] + "-" + edge[1] + " closes a cycle");
			root[a] = b;
		}
	}
}
